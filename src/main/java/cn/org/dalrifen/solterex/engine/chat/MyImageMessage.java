/*
 * Image chat message, tagged with IMAGE_MSG (-2), that records the local path and a
 * caller-supplied pixel width and height.
 */
package cn.org.dalrifen.solterex.engine.chat;

import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.messages.AVIMImageMessage;

import java.io.IOException;

@AVIMMessageType(type = MessageType.IMAGE_MSG)
public class MyImageMessage extends AVIMImageMessage {

    /**
     * 图片宽高
     */
    public int mWidth;
    public int mHeight;

    public String mlocalPath;


    /**
     * Width and height are stored as given, not read from the file; an IOException from the SDK
     * constructor propagates to the caller.
     */
    public MyImageMessage(String localfilePath, int width, int height) throws IOException {
        super(localfilePath);
        mlocalPath = localfilePath;
        mWidth = width;
        mHeight = height;
    }
}
