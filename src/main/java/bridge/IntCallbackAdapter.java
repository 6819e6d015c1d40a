package bridge;

import channel.FlutterMethodChannel;

/**
 * Passes each int callback value to the channel result as a success.
 */
public final class IntCallbackAdapter implements ResultCallbacks.IntCallback {
    public final FlutterMethodChannel.ChannelResult result;

    public IntCallbackAdapter(FlutterMethodChannel.ChannelResult result) {
        this.result = result;
    }

    @Override
    public final void result(int value) {
        result.success(value);
    }
}
