package functions;

/**
 * Represents a function that accepts one argument and produces no
 * result.
 *
 * @param <T> the type of the input to the operation
 */
public interface Consumer2<T> {
    /**
     * Applies this function to the given argument.
     *
     * @param t the function argument
     */
    void accept(T t);
}
