package cn.org.dalrifen.solterex.engine.bean;

/**
 * Upload tokens per file kind; expireTime marks when they stop being valid.
 */
public class QiniuTokenBean {
    //imgToken 头像
    //pdfToken pdf
    //pptToken ppt
    public String imgToken;
    public String pdfToken;
    public String pptToken;
    public String voiceToken;
    public long expireTime;
    public String ugcVoice;
}
