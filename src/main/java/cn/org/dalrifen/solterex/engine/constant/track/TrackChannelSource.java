package cn.org.dalrifen.solterex.engine.constant.track;

/**
 * 渠道来源
 **/
public class TrackChannelSource {
    /**
     * DEFAULT is -1, which keeps it apart from the client and WeChat sources numbered 0 to 5.
     */
    public static final int DEFAULT         = -1;//默认
    public static final int PHONE           = 0;//手机客户端
    public static final int WEIXIN_FRIEND   = 1;//微信朋友
    public static final int WEIXIN_CIRCLE   = 2;//微信朋友圈
    public static final int WEIXIN_URL      = 3;//微信 url
    public static final int WEIXIN_QRCODE   = 4;//微信二维码
    public static final int WEIXIN_OTHER    = 5;//其他
}
