/*
 * Stand-in for LiteAV SDK internals (com.tencent.liteav), which no registry serves, written from the
 * calls of the SDK class that lies in the tree (txcvodplayer/playinfo/RequestTask.java, the play-info
 * request over hosts). There is no HTTP DNS, no configured or cached host and no server key here:
 * connections use the system DNS, the default host is this machine, and overlay keys are not
 * encrypted (so none is sent).
 */
package com.tencent.liteav.base;

public final class Log {
    private Log() {
    }

    public static String getStackTraceString(Throwable tr) {
        return android.util.Log.getStackTraceString(tr);
    }
}
