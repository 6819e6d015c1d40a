package cn.org.dalrifen.solterex.engine.bean;

import java.io.Serializable;

/**
 * Members are identified only by uid; the other fields are profile data that may change.
 */
public class MembersBean implements Serializable {

    public long uid;
    public String sex;
    public String head_url;
    public String nick_name;
    public int role; //角色：0--群员 1--群主，2--管理员

    public MembersBean(long uid) {
        this.uid = uid;
    }

    /**
     * Two members with the same uid are equal even if names or roles differ. hashCode is
     * derived from uid, so hash-based collections treat such members as duplicates.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof MembersBean && ((MembersBean) o).uid == uid;
    }

    @Override
    public int hashCode() {
        return (int) (uid ^ (uid >>> 32));
    }
}
