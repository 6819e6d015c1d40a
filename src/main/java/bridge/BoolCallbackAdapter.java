package bridge;

import io.flutter.plugin.common.MethodChannel;

/**
 * Forwards the boolean callback value to the channel result as a success.
 */
public final class BoolCallbackAdapter implements ResultCallbacks.BoolCallback {
    public final MethodChannel.Result result;

    public BoolCallbackAdapter(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void result(boolean value) {
        result.success(value);
    }
}
