/*
 * Stand-in for the Flutter embedding (io.flutter), which no registry serves: the process-wide map of
 * engine groups by id.
 */
package io.flutter.embedding.engine;

import java.util.HashMap;
import java.util.Map;

public class FlutterEngineGroupCache {
    private static final FlutterEngineGroupCache INSTANCE = new FlutterEngineGroupCache();

    private final Map<String, FlutterEngineGroup> groups = new HashMap<>();

    public static FlutterEngineGroupCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String engineGroupId, FlutterEngineGroup engineGroup) {
        if (engineGroup == null) {
            groups.remove(engineGroupId);
        } else {
            groups.put(engineGroupId, engineGroup);
        }
    }
}
