/*
 * Holds a single app key string constant for shared use.
 */
package com.norrilor.component.commonsdk.core;

public interface Constant {
    String YIDUN_APP_KEY = "YOUR_YIDUN_APP_KEY";
}
