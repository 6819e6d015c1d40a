/*
 * Stand-in for LiteAV SDK internals (com.tencent.liteav), which no registry serves, written from the
 * calls of the SDK class that lies in the tree (txcvodplayer/playinfo/RequestTask.java, the play-info
 * request over hosts). There is no HTTP DNS, no configured or cached host and no server key here:
 * connections use the system DNS, the default host is this machine, and overlay keys are not
 * encrypted (so none is sent).
 */
package com.tencent.liteav.txcvodplayer.playinfo;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The play-info HTTP client: its callback and header helper. */
public class TXCHttpURLClient {
    public interface HttpCallback {
        void onSuccess(String content, Map<String, String> headers);

        void onFailure();
    }

    /** One value per header (several values joined with ","); the status line is left out. */
    public static Map<String, String> toHeaderMap(Map<String, List<String>> headerFields) {
        Map<String, String> headers = new LinkedHashMap<>();
        if (headerFields != null) {
            for (Map.Entry<String, List<String>> e : headerFields.entrySet()) {
                if (e.getKey() != null && e.getValue() != null) {
                    headers.put(e.getKey(), String.join(",", e.getValue()));
                }
            }
        }
        return headers;
    }
}
