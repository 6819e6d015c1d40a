package bridge;

import channel.FlutterMethodChannel;

/**
 * Forwards the boolean comment callback value to the channel result as a success.
 */
public final class BoolCallbackAdapter implements CommentFragment.CommentCallback {
    public final FlutterMethodChannel.ChannelResult result;

    public BoolCallbackAdapter(FlutterMethodChannel.ChannelResult result) {
        this.result = result;
    }

    @Override
    public final void result(boolean value) {
        result.success(value);
    }
}
