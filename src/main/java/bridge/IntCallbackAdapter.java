/*
 * Passes each int given to the callback unchanged to the Flutter channel result as success.
 */
package bridge;

import io.flutter.plugin.common.MethodChannel;

public final class IntCallbackAdapter implements ResultCallbacks.IntCallback {
    public final MethodChannel.Result result;

    public IntCallbackAdapter(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void result(int value) {
        result.success(value);
    }
}
