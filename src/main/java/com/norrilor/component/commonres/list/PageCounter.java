/*
 * Counts the last loaded page number; it starts at 1 and resets to 1.
 */
package com.norrilor.component.commonres.list;

public class PageCounter {

    private int count;


    PageCounter() {
        reset();
    }


    void reset() {
        count = 1;
    }

    int getCount() {
        return count;
    }

    void increment() {
        count++;
    }
}
