/*
 * Adapts a boolean callback to a Flutter MethodChannel result by passing every value to success.
 */
package bridge;

import io.flutter.plugin.common.MethodChannel;

public final class BoolResultAdapter implements ResultCallbacks.BoolCallback {
    public final MethodChannel.Result result;

    public BoolResultAdapter(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void result(boolean value) {
        result.success(value);
    }
}
