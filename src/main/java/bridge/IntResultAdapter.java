package bridge;

import channel.FlutterMethodChannel;

/**
 * Forwards each int result to the Flutter channel result as a success.
 */
public final class IntResultAdapter implements SyncSearchController.IntCallback {
    public final FlutterMethodChannel.ChannelResult result;

    public IntResultAdapter(FlutterMethodChannel.ChannelResult result) {
        this.result = result;
    }

    @Override
    public final void result(int value) {
        result.success(value);
    }
}
