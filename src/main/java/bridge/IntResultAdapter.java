/*
 * Forwards each int the callback receives to the wrapped MethodChannel result through success.
 */
package bridge;

import io.flutter.plugin.common.MethodChannel;

public final class IntResultAdapter implements ResultCallbacks.IntCallback {
    public final MethodChannel.Result result;

    public IntResultAdapter(MethodChannel.Result result) {
        this.result = result;
    }

    @Override
    public final void result(int value) {
        result.success(value);
    }
}
