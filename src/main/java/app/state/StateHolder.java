/*
 * Holds one static boolean flag, read through getReady with volatile visibility.
 */
package app.state;

public class StateHolder {
    private static volatile boolean ready;

    public static boolean getReady() {
        return ready;
    }
}
