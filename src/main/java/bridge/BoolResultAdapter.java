package bridge;

import channel.FlutterMethodChannel;

/**
 * Passes each boolean callback value to the channel result as a success.
 */
public final class BoolResultAdapter implements ResultCallbacks.BoolCallback {
    public final FlutterMethodChannel.ChannelResult result;

    public BoolResultAdapter(FlutterMethodChannel.ChannelResult result) {
        this.result = result;
    }

    @Override
    public final void result(boolean value) {
        result.success(value);
    }
}
