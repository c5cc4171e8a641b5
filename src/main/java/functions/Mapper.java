package functions;

/**
 * Represents a function that accepts one argument and produces a
 * result.
 *
 * @param <T> the type of the input to the operation
 * @param <R> the result type
 */
public interface Mapper<T, R> {
    /**
     * Applies this function to the given argument.
     *
     * @param t the function argument
     * @return R the result
     */
    R apply(T t);
}
