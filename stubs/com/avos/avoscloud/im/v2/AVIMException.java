/*
 * Stand-in for the LeanCloud IM SDK (com.avos.avoscloud.im.v2), which no registry serves. The IM
 * service is kept in this process: clients open at once, conversations keep the messages sent to
 * them (a file message gets its local file as URL, as if uploaded), queries page through them;
 * callbacks come on the main thread as the SDK gives them. Nothing reaches a network.
 */
package com.avos.avoscloud.im.v2;

public class AVIMException extends Exception {
    private final int code;

    public AVIMException(int code, String message) {
        super(message);
        this.code = code;
    }

    public AVIMException(Throwable cause) {
        super(cause);
        this.code = 0;
    }

    public int getCode() {
        return code;
    }
}
