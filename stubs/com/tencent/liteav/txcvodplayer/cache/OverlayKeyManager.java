/*
 * Stand-in for LiteAV SDK internals (com.tencent.liteav), which no registry serves, written from the
 * calls of the SDK class that lies in the tree (txcvodplayer/playinfo/RequestTask.java, the play-info
 * request over hosts). There is no HTTP DNS, no configured or cached host and no server key here:
 * connections use the system DNS, the default host is this machine, and overlay keys are not
 * encrypted (so none is sent).
 */
package com.tencent.liteav.txcvodplayer.cache;

import com.tencent.liteav.txcvodplayer.playinfo.PlayInfoProtocolV4;

public final class OverlayKeyManager {
    private static final OverlayKeyManager INSTANCE = new OverlayKeyManager();

    private OverlayKeyManager() {
    }

    public static OverlayKeyManager getInstance() {
        return INSTANCE;
    }

    /** The host that answered last time (none cached here). */
    public String getCachedHost() {
        return null;
    }

    /** The overlay key cached for a file (none cached here). */
    public PlayInfoProtocolV4.OverlayKeyInfo getOverlayKeyInfo(int appId, String fileId) {
        return null;
    }
}
