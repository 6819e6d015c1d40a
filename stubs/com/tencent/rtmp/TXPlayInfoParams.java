/*
 * Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp), which no registry serves: which video of
 * the VOD service to play (app id, file id, signature), as the play-info request reads it.
 */
package com.tencent.rtmp;

public class TXPlayInfoParams {
    private final int appId;
    private final String fileId;
    private final String pSign;

    public TXPlayInfoParams(int appId, String fileId, String pSign) {
        this.appId = appId;
        this.fileId = fileId;
        this.pSign = pSign;
    }

    public int getAppId() {
        return appId;
    }

    public String getFileId() {
        return fileId;
    }

    public String getPSign() {
        return pSign;
    }
}
