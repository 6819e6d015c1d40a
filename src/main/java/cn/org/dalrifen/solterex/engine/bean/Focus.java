/*
 * Implements both Serializable and Parcelable, so a channel can pass through Java serialization or
 * as a parcel. The parcel form carries only the fields that writeToParcel writes, in a fixed
 * order. The two static factories build the local follow and recommend channels. isCheck and
 * setCheck read and write the same checked flag as isChecked and setChecked.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A content channel (category) the user can follow: the home tabs, the channel editor and the
 * live class categories. catid -2 is the local "follow" channel and -1 the local "recommend"
 * channel that the home page puts in front of the server's channels.
 */
public class Focus implements Parcelable, Serializable {
    /**
     * The factories below use these negative constants to tag the local channels.
     */
    public static final int CATID_ATTENTION = -2;
    public static final int CATID_RECOMMEND = -1;

    public int catid;
    public String name;
    /**
     * H5 address of a channel shown as a web page; empty for a native channel.
     */
    public String url;
    /**
     * 1 marks a channel that is new to the user.
     */
    public int flag;
    public int status;
    /**
     * Followed by the user.
     */
    public boolean checked;
    /**
     * The channel selected when the tabs are first shown.
     */
    public boolean choose;
    public boolean isShowTips;

    public Focus() {
    }

    /**
     * url stays null, so the local channels carry null rather than an empty address.
     */
    public Focus(int catid, String name) {
        this.catid = catid;
        this.name = name;
    }

    public static Focus newAttentionChannel() {
        return new Focus(CATID_ATTENTION, "关注");
    }

    /**
     * The recommend channel starts selected.
     */
    public static Focus newRecommendChannel() {
        Focus focus = new Focus(CATID_RECOMMEND, "推荐");
        focus.choose = true;
        return focus;
    }

    public int getCatid() {
        return catid;
    }

    public void setCatid(int catid) {
        this.catid = catid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    /**
     * An alias of isChecked; both pairs act on the one checked field.
     */
    public boolean isCheck() {
        return checked;
    }

    public void setCheck(boolean check) {
        this.checked = check;
    }

    public boolean isChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    /**
     * Must read in the same order and types as writeToParcel: catid, name, url, flag, status, then
     * checked, choose and isShowTips as bytes. A field added to one side only shifts every later
     * read.
     */
    protected Focus(Parcel in) {
        catid = in.readInt();
        name = in.readString();
        url = in.readString();
        flag = in.readInt();
        status = in.readInt();
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel writes.
        checked = in.readByte() != 0;
        choose = in.readByte() != 0;
        isShowTips = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(catid);
        dest.writeString(name);
        dest.writeString(url);
        dest.writeInt(flag);
        dest.writeInt(status);
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeByte((byte) (choose ? 1 : 0));
        dest.writeByte((byte) (isShowTips ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android builds Focus objects from a parcel through this static CREATOR, and newArray
     * supplies typed arrays.
     */
    public static final Creator<Focus> CREATOR = new Creator<Focus>() {
        @Override
        public Focus createFromParcel(Parcel in) {
            return new Focus(in);
        }

        @Override
        public Focus[] newArray(int size) {
            return new Focus[size];
        }
    };
}
