/*
 * Stand-in for LiteAV SDK internals (com.tencent.liteav), which no registry serves, written from the
 * calls of the SDK class that lies in the tree (txcvodplayer/playinfo/RequestTask.java, the play-info
 * request over hosts). There is no HTTP DNS, no configured or cached host and no server key here:
 * connections use the system DNS, the default host is this machine, and overlay keys are not
 * encrypted (so none is sent).
 */
package com.tencent.liteav.txcplayer.common;

import java.util.ArrayList;
import java.util.List;

public final class PlayerHostConfig {
    private PlayerHostConfig() {
    }

    /** The hosts configured for play-info requests (none here). */
    public static List<String> getHosts() {
        return new ArrayList<>();
    }
}
