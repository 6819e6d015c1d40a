/*
 * Stand-in for the Flutter embedding (io.flutter), which no registry serves. A MethodChannel is a
 * named channel on a BinaryMessenger (here a DartExecutor): setMethodCallHandler registers the app's
 * handler under the channel name; invokeMethod (platform to Dart) is kept in a list that a caller can
 * read and answer as the Dart side would. There is no Dart VM, so the static deliver(...) entries play
 * the Dart side's calls: they find the handler registered under a channel in a live engine, call
 * onMethodCall with a Result that records success/error/notImplemented, and return that record. Arguments
 * and answers pass the standard codec's type check, as on a device.
 */
package io.flutter.plugin.common;

import io.flutter.embedding.engine.dart.DartExecutor;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class MethodChannel {

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);

        void error(String errorCode, String errorMessage, Object errorDetails);

        void notImplemented();
    }

    private static final List<Invocation> INVOCATIONS = Collections.synchronizedList(new ArrayList<>());

    private final BinaryMessenger messenger;
    private final String name;

    public MethodChannel(BinaryMessenger messenger, String name) {
        if (messenger == null || name == null) {
            throw new IllegalArgumentException("messenger and name must not be null");
        }
        this.messenger = messenger;
        this.name = name;
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        messenger.setMethodCallHandler(name, handler);
    }

    public void invokeMethod(String method, Object arguments) {
        invokeMethod(method, arguments, null);
    }

    public void invokeMethod(String method, Object arguments, Result callback) {
        checkCodecValue(arguments);
        messenger.invokeMethod(name, new MethodCall(method, arguments), callback);
    }

    /**
     * What the standard codec writes, as the embedding's StandardMessageCodec takes it: null, Boolean, Integer, Long,
     * Short, Byte, Float, Double, BigInteger, CharSequence, byte/int/long/float/double arrays, Lists and Maps of these.
     * Anything else is refused with IllegalArgumentException, as the embedding refuses it.
     */
    static void checkCodecValue(Object value) {
        // JSONObject.NULL is refused here, while the embedding's codec writes it as null because
        // its equals(null) is true.
        if (value == null || value instanceof Boolean || value instanceof Integer || value instanceof Long
                || value instanceof Short || value instanceof Byte || value instanceof Float || value instanceof Double
                || value instanceof java.math.BigInteger || value instanceof CharSequence || value instanceof byte[]
                || value instanceof int[] || value instanceof long[] || value instanceof float[]
                || value instanceof double[]) {
            return;
        }
        if (value instanceof List) {
            for (Object item : (List<?>) value) {
                checkCodecValue(item);
            }
            return;
        }
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                checkCodecValue(entry.getKey());
                checkCodecValue(entry.getValue());
            }
            return;
        }
        throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
    }

    // ---- the Dart side, played by a caller (the start command, a test) ----

    /**
     * Sends a call to the handler registered under channel, as the Dart side would, in the newest
     * live engine that has one. Returns the record of the answer (it may still be pending when the
     * handler answers later, e.g. after a post to the main looper: read it again then).
     */
    public static RecordedResult deliver(String channel, String method, Object arguments) {
        BinaryMessenger target = null;
        List<DartExecutor> live = DartExecutor.liveExecutors();
        for (int i = live.size() - 1; i >= 0 && target == null; i--) {
            if (live.get(i).getMethodCallHandler(channel) != null) {
                target = live.get(i);
            }
        }
        if (target == null) {
            throw new IllegalStateException("no handler registered for channel '" + channel
                    + "'; registered channels: " + registeredChannels());
        }
        return deliver(target, channel, method, arguments);
    }

    /** As deliver(channel, method, arguments), to the handler registered in one messenger. */
    public static RecordedResult deliver(BinaryMessenger messenger, String channel, String method, Object arguments) {
        MethodCallHandler handler = messenger.getMethodCallHandler(channel);
        if (handler == null) {
            throw new IllegalStateException("no handler registered for channel '" + channel + "'");
        }
        RecordedResult result = new RecordedResult(channel, method);
        try {
            handler.onMethodCall(new MethodCall(method, arguments), result);
        } catch (RuntimeException e) {
            // a handler that throws answers an error, as the embedding does
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            result.error("error", e.getMessage(), trace.toString());
        }
        return result;
    }

    /**
     * As deliver(channel, method, arguments) with the arguments given as JSON text, decoded to what
     * the Dart side's standard codec would hand over: Map, List, String, Boolean, Integer (Long when
     * it does not fit), Double, null.
     */
    public static RecordedResult deliverJson(String channel, String method, String jsonArguments) {
        return deliver(channel, method, fromJson(jsonArguments));
    }

    /** The channel names that have a handler in a live engine. */
    public static Set<String> registeredChannels() {
        Set<String> names = new LinkedHashSet<>();
        for (DartExecutor executor : DartExecutor.liveExecutors()) {
            names.addAll(executor.channelsWithHandler());
        }
        return names;
    }

    /** The platform-to-Dart calls made so far (invokeMethod), oldest first. */
    public static List<Invocation> invocations() {
        synchronized (INVOCATIONS) {
            return new ArrayList<>(INVOCATIONS);
        }
    }

    public static void clearInvocations() {
        INVOCATIONS.clear();
    }

    /** Called by a messenger when the platform side invokes a method on the Dart side. */
    public static Invocation recordInvocation(String channel, MethodCall call, Result callback) {
        Invocation invocation = new Invocation(channel, call, callback);
        INVOCATIONS.add(invocation);
        return invocation;
    }

    private static Object fromJson(String json) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return fromJsonValue(new JSONTokener(json).nextValue());
        } catch (JSONException e) {
            throw new IllegalArgumentException("arguments are not JSON: " + json, e);
        }
    }

    private static Object fromJsonValue(Object value) throws JSONException {
        if (value == null || value == JSONObject.NULL) {
            return null;
        } else if (value instanceof JSONObject) {
            JSONObject object = (JSONObject) value;
            Map<String, Object> map = new HashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, fromJsonValue(object.get(key)));
            }
            return map;
        } else if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJsonValue(array.get(i)));
            }
            return list;
        } else if (value instanceof Long || value instanceof Integer) {
            long number = ((Number) value).longValue();
            return number == (int) number ? (Object) (int) number : (Object) number;
        } else if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        return value;
    }

    /** The answer of a platform-side handler to a call that a caller delivered. */
    public static final class RecordedResult implements Result {
        public final String channel;
        public final String method;
        private String state = "pending";
        private Object value;
        private String errorCode;
        private String errorMessage;
        private Object errorDetails;

        RecordedResult(String channel, String method) {
            this.channel = channel;
            this.method = method;
        }

        @Override
        public synchronized void success(Object result) {
            checkCodecValue(result);
            answer("success");
            value = result;
        }

        @Override
        public synchronized void error(String code, String message, Object details) {
            answer("error");
            errorCode = code;
            errorMessage = message;
            errorDetails = details;
        }

        @Override
        public synchronized void notImplemented() {
            answer("notImplemented");
        }

        private void answer(String newState) {
            if (!"pending".equals(state)) {
                throw new IllegalStateException("Reply already submitted (" + state + ") for " + channel + "/" + method);
            }
            state = newState;
        }

        /** "pending", "success", "error" or "notImplemented". */
        public synchronized String getState() {
            return state;
        }

        public synchronized boolean isAnswered() {
            return !"pending".equals(state);
        }

        public synchronized Object getValue() {
            return value;
        }

        public synchronized String getErrorCode() {
            return errorCode;
        }

        public synchronized String getErrorMessage() {
            return errorMessage;
        }

        public synchronized Object getErrorDetails() {
            return errorDetails;
        }

        @Override
        public synchronized String toString() {
            switch (state) {
                case "success":
                    return "success(" + value + ")";
                case "error":
                    return "error(" + errorCode + ", " + errorMessage + ", " + errorDetails + ")";
                default:
                    return state;
            }
        }
    }

    /** A platform-to-Dart call; a caller playing the Dart side may answer it once. */
    public static final class Invocation {
        public final String channel;
        public final String method;
        public final Object arguments;
        private Result callback;

        Invocation(String channel, MethodCall call, Result callback) {
            this.channel = channel;
            this.method = call.method;
            this.arguments = call.arguments;
            this.callback = callback;
        }

        private synchronized Result take() {
            Result r = callback;
            callback = null;
            return r;
        }

        public void success(Object result) {
            Result r = take();
            if (r != null) {
                r.success(result);
            }
        }

        public void error(String code, String message, Object details) {
            Result r = take();
            if (r != null) {
                r.error(code, message, details);
            }
        }

        public void notImplemented() {
            Result r = take();
            if (r != null) {
                r.notImplemented();
            }
        }

        @Override
        public String toString() {
            return channel + ": " + method + "(" + arguments + ")";
        }
    }
}
