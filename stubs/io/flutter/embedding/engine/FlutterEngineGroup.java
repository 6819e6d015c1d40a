/*
 * Stand-in for the Flutter embedding (io.flutter), which no registry serves. The app creates one
 * group at start and caches it (FlutterEngineGroupCache); its pages start their own engines.
 */
package io.flutter.embedding.engine;

import android.content.Context;

public class FlutterEngineGroup {
    private final Context context;

    public FlutterEngineGroup(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
