/*
 * A plain holder with a getter and setter per field. role is an int code, so any value other than
 * 1 or 2, the unset 0 included, counts as an ordinary member.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.io.Serializable;

/**
 * A member of a live subject: role 1 is the speaker, 2 a guest, anything else an ordinary member.
 */
public class MemberBean implements Serializable {
    private long uid;
    private String name;
    private String headUrl;
    private int role;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public void setHeadUrl(String headUrl) {
        this.headUrl = headUrl;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
