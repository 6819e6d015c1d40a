/*
 * Friend extended with extra profile text and an int relationship value; it adds no behaviour.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.io.Serializable;

public class FriendDetail extends Friend implements Serializable {
    public String title;//职位
    public String hospital;//所属医院
    public String enounce;//个性宣言
    public int relationship;//关系
}
