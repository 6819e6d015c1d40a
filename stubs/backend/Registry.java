package backend;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the app's HTTP backend, which cannot be had: the endpoints by path, as the app calls them with
 * solterex.server set ({@code /gw/...} gateway, {@code /ysz-...} second host, {@code /api/report} analytics host).
 */
public final class Registry {
    private final Map<String, Handler> handlers = new ConcurrentHashMap<>();

    /**
     * Serves {@code path} (e.g. "/ysz-user/user/checkSession") with {@code handler}; a later call replaces it. A path
     * ending in "/*" serves every path of that folder that has no handler of its own (files by name).
     */
    public Registry on(String path, Handler handler) {
        handlers.put(path, handler);
        return this;
    }

    Handler find(String path) {
        Handler handler = handlers.get(path);
        return handler != null ? handler : handlers.get(path.substring(0, path.lastIndexOf('/') + 1) + "*");
    }

    /** The key of the host: the analytics host answers with statisticKey, the others with newKey. */
    static String answerKey(String path) {
        return path.startsWith("/api/") ? Crypto.STATISTIC : Crypto.NEW;
    }
}
