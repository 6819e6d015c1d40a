/*
 * Plain holder pairing a message id and type with a URL.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class MessageUpdateInfoBean {

    public long msgId;

    public int msgType;
    public String url;

}
