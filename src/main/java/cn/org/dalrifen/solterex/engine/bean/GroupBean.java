/*
 * Serializable record of a group's name, picture, IDs, membership numbers and announcement, with
 * no behaviour.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.io.Serializable;

public class GroupBean implements Serializable {
    public int create_time;
    public String group_pic;
    public String group_name;
    public int group_id;
    public String conversation_id;
    public int owner_uid;
    public int member_num;
    public int is_member;
    public boolean fullFlag;

    public String announcement;

    /**
     * Sets only these four fields. The IDs, time, owner, announcement and fullFlag stay at 0, null
     * or false.
     */
    public GroupBean(String group_name, String group_pic, int is_member, int member_num) {
        this.group_name = group_name;
        this.group_pic = group_pic;
        this.is_member = is_member;
        this.member_num = member_num;
    }
}
