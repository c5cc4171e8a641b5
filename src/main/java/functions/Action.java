/*
 * A callback that takes no arguments and returns nothing, run through call.
 */
package functions;

/** A piece of work with no arguments. */
public interface Action {
    void call();
}
