/*
 * Namespace for two single-value callback interfaces, one boolean and one int.
 */
package bridge;

/**
 * Callbacks that hand one plain value back to the caller.
 */
public final class ResultCallbacks {
    /**
     * Never instantiated; the class only holds the interfaces.
     */
    private ResultCallbacks() {
    }

    public interface BoolCallback {
        void result(boolean value);
    }

    public interface IntCallback {
        void result(int value);
    }
}
