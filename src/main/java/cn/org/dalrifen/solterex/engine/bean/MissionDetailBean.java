/*
 * Holds one mission's id, type, title and value plus a description made of text and image entries.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.util.List;

public class MissionDetailBean {

    public int id;
    public String type;
    public String title;
    public String value;

    public List<DescBean> desc;

    public static class DescBean {
        public String txt;
        public String img;
    }
}
