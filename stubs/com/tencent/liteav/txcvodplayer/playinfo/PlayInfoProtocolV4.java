/*
 * Stand-in for LiteAV SDK internals (com.tencent.liteav), which no registry serves, written from the
 * calls of the SDK class that lies in the tree (txcvodplayer/playinfo/RequestTask.java, the play-info
 * request over hosts). There is no HTTP DNS, no configured or cached host and no server key here:
 * connections use the system DNS, the default host is this machine, and overlay keys are not
 * encrypted (so none is sent).
 */
package com.tencent.liteav.txcvodplayer.playinfo;

import com.tencent.rtmp.TXPlayInfoParams;
import java.util.List;

/** The state of one play-info request: what is asked, the hosts tried, the overlay key. */
public class PlayInfoProtocolV4 {
    /** A host to use instead of the host list (none by default). */
    public static String customHost;
    /** The hosts tried after the configured and cached ones: this machine. */
    public static final String[] defaultHosts = {"localhost"};

    /** The key (and its ciphered form) that the server encrypts the stream with. */
    public static class OverlayKeyInfo {
        public String overlayKey;
        public String overlayIv;
        public String cipheredOverlayKey;
        public String cipheredOverlayIv;
    }

    public final TXPlayInfoParams request;
    public List<String> hosts;
    public int hostIndex;
    public OverlayKeyInfo overlayKey;

    public PlayInfoProtocolV4(TXPlayInfoParams request) {
        this.request = request;
    }

    /** Whether another host is left to try (never with a custom host). */
    public boolean switchHost() {
        if (customHost != null && !customHost.isEmpty()) {
            return false;
        }
        return hosts != null && hostIndex + 1 < hosts.size();
    }
}
