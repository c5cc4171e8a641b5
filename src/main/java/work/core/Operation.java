/*
 * Defines the outcome states an operation can report. State's constructor is package-private, so
 * its subclasses live only in this package. Success and InProgress have private constructors,
 * which makes the SUCCESS and IN_PROGRESS constants their only instances. Failure is built per
 * error and carries its Throwable.
 */
package work.core;

import android.annotation.SuppressLint;

/**
 * Result states of an operation.
 */
public interface Operation {

    @SuppressLint("SyntheticAccessor")
    State.Success SUCCESS = new State.Success();

    @SuppressLint("SyntheticAccessor")
    State.InProgress IN_PROGRESS = new State.InProgress();

    abstract class State {

        State() {
        }


        public static final class Success extends State {
            private Success() {
            }

            @Override
            public String toString() {
                return "SUCCESS";
            }
        }

        public static final class InProgress extends State {
            private InProgress() {
            }

            @Override
            public String toString() {
                return "IN_PROGRESS";
            }
        }

        public static final class Failure extends State {

            private final Throwable mThrowable;

            public Failure(Throwable throwable) {
                mThrowable = throwable;
            }

            /**
             * @return The {@link Throwable} containing information on the failure.
             */
            public Throwable getThrowable() {
                return mThrowable;
            }

            @Override
            public String toString() {
                // Reads the throwable's message, so it needs a non-null throwable. For example, a
                // message of "timeout" gives "FAILURE (timeout)".
                return String.format("FAILURE (%s)", mThrowable.getMessage());
            }
        }
    }
}
