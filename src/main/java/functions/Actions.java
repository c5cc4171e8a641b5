package functions;

/**
 * Utility class for Action instances.
 *
 */
public final class Actions {

    /**
     * One raw, stateless instance is shared by every empty() call, whatever type arguments the
     * caller asks for.
     */
    @SuppressWarnings("rawtypes")
    private static final EmptyAction EMPTY = new EmptyAction();

    /** Returns an Action that does nothing. */
    public static <T0, T1, T2, T3, T4, T5, T6, T7, T8> EmptyAction<T0, T1, T2, T3, T4, T5, T6, T7, T8> empty() {
        // The unchecked conversion is harmless because EmptyAction ignores every argument.
        return EMPTY;
    }

    /** An Action that does nothing. */
    public static final class EmptyAction<T0, T1, T2, T3, T4, T5, T6, T7, T8> implements Action, Consumer2<T0> {

        EmptyAction() {
        }

        @Override
        public void call() {
        }

        @Override
        public void accept(T0 t) {
        }

    }

}
