package functions;

/**
 * Represents a function that accepts two arguments and produces a
 * result.
 *
 * @param <T1> the type of the first input to the operation
 * @param <T2> the type of the second input to the operation
 * @param <R> the result type
 */
public interface BiMapper<T1, T2, R> {
    /**
     * Applies this function to the given arguments.
     *
     * @param t1 the first function argument
     * @param t2 the second function argument
     * @return R the result
     */
    R apply(T1 t1, T2 t2);
}
