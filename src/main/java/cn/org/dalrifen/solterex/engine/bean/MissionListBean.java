/*
 * Holds mission counts, title strings, and mission items grouped into nested lists.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.util.List;

public class MissionListBean {

    public int total;
    public List<String> title;
    public int num;
    public int unreadNum;

    public List<List<MissionItemBean>> list;

}
