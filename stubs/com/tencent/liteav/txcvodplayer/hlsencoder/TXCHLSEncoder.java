/*
 * Stand-in for LiteAV SDK internals (com.tencent.liteav), which no registry serves, written from the
 * calls of the SDK class that lies in the tree (txcvodplayer/playinfo/RequestTask.java, the play-info
 * request over hosts). There is no HTTP DNS, no configured or cached host and no server key here:
 * connections use the system DNS, the default host is this machine, and overlay keys are not
 * encrypted (so none is sent).
 */
package com.tencent.liteav.txcvodplayer.hlsencoder;

import java.security.SecureRandom;

public final class TXCHLSEncoder {
    private static final SecureRandom RANDOM = new SecureRandom();

    private TXCHLSEncoder() {
    }

    /** 16 random bytes as 32 hex digits. */
    public static String generateRandomKey() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /** Encrypts a key for the server, with the server's public key: there is none here, so "". */
    public static String encrypt(String key) {
        return "";
    }
}
