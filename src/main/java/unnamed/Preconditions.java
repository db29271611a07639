/*
 * Static guards that return the checked object unchanged or throw: NullPointerException for null,
 * IllegalArgumentException for a false argument test, IllegalStateException for a false state
 * test.
 */
package unnamed;

/**
 * Basic preconditions checker.
 */
public abstract class Preconditions {

    /**
     * Returning the instance lets a caller check and assign in one expression.
     */
    public static Object checkNotNull(Object instance, String message) {
        if (instance == null) {
            throw new NullPointerException(message);
        }
        return instance;
    }

    public static Object checkNotNullNoMessage(Object instance) {
        if (instance == null) {
            throw new NullPointerException();
        }
        return instance;
    }

    public static void checkArgument(boolean input, String message) {
        if (!input) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(boolean state, String message) {
        if (!state) {
            throw new IllegalStateException(message);
        }
    }
}
