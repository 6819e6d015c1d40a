/*
 * Bundles values sent to a web page: a fixed platform name, guid, session and uid.
 */
package cn.org.dalrifen.solterex.engine.bean;

/**
 * 传输给web的数据
 */
public class WebDataBean {

    public String platform = "Android";
    public String guid;
    public String session;
    public long uid;

    /**
     * Parameter order is guid, uid, session, not the field order.
     */
    public WebDataBean(String guid, long uid, String session) {
        this.guid = guid;
        this.uid = uid;
        this.session = session;
    }
}
