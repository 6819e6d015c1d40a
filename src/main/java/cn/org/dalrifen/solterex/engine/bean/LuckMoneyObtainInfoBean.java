/*
 * A mutable bean whose getters and setters keep the fields' underscored names, such as
 * getNick_name and setHead_url, with one pair per field.
 */
package cn.org.dalrifen.solterex.engine.bean;

import java.io.Serializable;

/**
 * A red packet (医米红包) in a chat: who sent it, its message and type (0 a lucky packet).
 */
public class LuckMoneyObtainInfoBean implements Serializable {
    private int packet_id;
    private int packet_type;
    /**
     * uid, nick_name and head_url describe the sender. uid is a long while packet_id is an int,
     * and both read 0 until set.
     */
    private long uid;
    private String nick_name;
    private String head_url;
    /**
     * The text written on the packet; null until set.
     */
    private String message;

    public int getPacket_id() {
        return packet_id;
    }

    public void setPacket_id(int packet_id) {
        this.packet_id = packet_id;
    }

    public int getPacket_type() {
        return packet_type;
    }

    public void setPacket_type(int packet_type) {
        this.packet_type = packet_type;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
