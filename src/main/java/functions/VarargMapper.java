package functions;

/**
 * @param <R> the result type
 */
public interface VarargMapper<R> {
    /**
     * Applies this function to the given arguments.
     *
     * @param  args array of all the arguments
     * @return the result of this function
     */
    R apply(Object... args);
}
