/*
 * Holds one slide position: URL, page, total pages, action time and delay.
 */
package cn.org.dalrifen.solterex.engine.bean;

public class PPTIndexInfoBean {

    public String url;
    public int actionTime;
    public int page;
    public int delay;
    public int totalPage;
}
