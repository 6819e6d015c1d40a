package cn.org.dalrifen.solterex.engine.bean;

/**
 * Description: 小红点信息
 */
public class DotInfoBean {

    /**
     * Two independent red-dot flags; both default to false.
     */
    public boolean msgDot;//消息中的小红点
    public boolean feedbackDot;//客服中的小红点
}
