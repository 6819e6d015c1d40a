/*
 * Stand-in for the Flutter embedding (io.flutter), which no registry serves. In Flutter the
 * DartExecutor runs the Dart code of an engine and is its BinaryMessenger. There is no Dart VM here:
 * it keeps the platform-side handlers of its channels by name (so that a caller can deliver a call to
 * them, see MethodChannel.deliver) and records the calls the platform side makes to the Dart side.
 */
package io.flutter.embedding.engine.dart;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class DartExecutor implements BinaryMessenger {

    /** Executors of live engines, oldest first. */
    private static final List<DartExecutor> LIVE = new ArrayList<>();

    private final Map<String, MethodChannel.MethodCallHandler> handlers = new LinkedHashMap<>();

    public DartExecutor() {
        synchronized (LIVE) {
            LIVE.add(this);
        }
    }

    @Override
    public synchronized void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        if (handler == null) {
            handlers.remove(channel);
        } else {
            handlers.put(channel, handler);
        }
    }

    @Override
    public synchronized MethodChannel.MethodCallHandler getMethodCallHandler(String channel) {
        return handlers.get(channel);
    }

    @Override
    public void invokeMethod(String channel, MethodCall call, MethodChannel.Result callback) {
        MethodChannel.recordInvocation(channel, call, callback);
    }

    /** The names of the channels that have a handler here. */
    public synchronized Set<String> channelsWithHandler() {
        return new java.util.LinkedHashSet<>(handlers.keySet());
    }

    /** Called when the engine is destroyed: the executor leaves the live list and drops its handlers. */
    public void onDetachedFromJNI() {
        synchronized (this) {
            handlers.clear();
        }
        synchronized (LIVE) {
            LIVE.remove(this);
        }
    }

    /** The executors of the live engines, oldest first. */
    public static List<DartExecutor> liveExecutors() {
        synchronized (LIVE) {
            return new ArrayList<>(LIVE);
        }
    }
}
