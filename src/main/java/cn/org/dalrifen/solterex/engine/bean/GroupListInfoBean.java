/*
 * Records one selection as a pair of list indexes, groupPosition and childPosition. The
 * constructor sets both, and both stay public so they can be changed later.
 */
package cn.org.dalrifen.solterex.engine.bean;

/**
 * 存储选中科室分组信息，下标信息
 */
public class GroupListInfoBean {
    public int groupPosition;
    public int childPosition;

    public GroupListInfoBean(int groupPosition, int childPosition) {
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }
}
