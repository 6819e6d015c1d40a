package cn.org.dalrifen.solterex.engine.bean;

/**
 * 语音信息
 */

public class ChatVoiceInfo {

    //语音文件的地址
    public String path;

    //语音的时长
    public int duration;
}
