/*
 * Stand-in for the Flutter embedding (io.flutter), which no registry serves. An engine here runs no
 * Dart: it owns a DartExecutor (the BinaryMessenger that the app's channels register on) and the
 * initial route it was started with.
 */
package io.flutter.embedding.engine;

import android.content.Context;
import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {
    private final DartExecutor dartExecutor = new DartExecutor();
    private final String initialRoute;
    private boolean destroyed;

    public FlutterEngine(Context context) {
        this(context, null);
    }

    public FlutterEngine(Context context, String initialRoute) {
        // The context is ignored and nothing is loaded or run, unlike Flutter's engine, which
        // loads its native library and starts here.
        this.initialRoute = initialRoute;
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    /** The route the Dart side was started on (null: its default route). */
    public String getInitialRoute() {
        return initialRoute;
    }

    public void destroy() {
        if (!destroyed) {
            destroyed = true;
            dartExecutor.onDetachedFromJNI();
        }
    }
}
