/*
 * Stand-in for the Flutter embedding (io.flutter), which no registry serves: there is no Dart VM
 * here, so messages are plain Java objects (no codec, no ByteBuffer). The app uses this type only to
 * pass a messenger into its MethodChannels; these methods are what those channels need.
 */
package io.flutter.plugin.common;

public interface BinaryMessenger {

    /** Registers (or, with null, removes) the platform-side handler of a channel. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** The handler registered under a channel, or null. */
    MethodChannel.MethodCallHandler getMethodCallHandler(String channel);

    /** A call from the platform side to the Dart side of a channel; callback may be null. */
    void invokeMethod(String channel, MethodCall call, MethodChannel.Result callback);
}
