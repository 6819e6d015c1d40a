/*
 * Audio chat message, tagged with VOICE_MSG (-3), that keeps the local file path and a
 * caller-supplied duration alongside the SDK audio message.
 */
package cn.org.dalrifen.solterex.engine.chat;

import com.avos.avoscloud.im.v2.AVIMMessageType;
import com.avos.avoscloud.im.v2.messages.AVIMAudioMessage;

import java.io.IOException;

/**
 * 语音消息
 */
@AVIMMessageType(type = MessageType.VOICE_MSG)
public class MyAudioMessage extends AVIMAudioMessage {

    public String mlocalPath;
    /**
     * 录音时长
     */
    public double duration;

    /**
     * An IOException from the SDK constructor propagates to the caller; the duration is stored as
     * given, not measured from the file.
     */
    public MyAudioMessage(String localfilePath, double mDuration) throws IOException {
        super(localfilePath);
        mlocalPath = localfilePath;
        duration = mDuration;
    }

}
