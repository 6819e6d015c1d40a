/*
 * Serializable pair of a user id and a nickname, built only through its two-argument constructor.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.io.Serializable;

public class AtFriendBean implements Serializable{

    public AtFriendBean(long uid, String nickName) {
        this.uid = uid;
        this.nickName = nickName;
    }

    public long uid;

    public String nickName;

    /**
     * Prints uid and nickName, with the name in single quotes.
     */
    @Override
    public String toString() {
        return "AtFriendBean{" +
                "uid=" + uid +
                ", nickName='" + nickName + '\'' +
                '}';
    }
}
