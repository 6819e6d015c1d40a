/*
 * Stand-in for the LeanCloud IM SDK (com.avos.avoscloud.im.v2), which no registry serves. The IM
 * service is kept in this process: clients open at once, conversations keep the messages sent to
 * them (a file message gets its local file as URL, as if uploaded), queries page through them;
 * callbacks come on the main thread as the SDK gives them. Nothing reaches a network.
 */
package com.avos.avoscloud.im.v2.messages;

import android.graphics.BitmapFactory;
import java.io.IOException;

public class AVIMImageMessage extends AVIMFileMessage {
    private final int width;
    private final int height;

    public AVIMImageMessage(String localPath) throws IOException {
        super(-2, localPath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(localPath, options);
        width = Math.max(options.outWidth, 0);
        height = Math.max(options.outHeight, 0);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
