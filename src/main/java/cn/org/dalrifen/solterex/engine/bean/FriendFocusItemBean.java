/*
 * One user entry identified by uid, filled by Gson and passed through Parcel. In hash-based
 * collections, two entries with the same uid count as one.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FriendFocusItemBean implements Parcelable, Serializable {
    public long uid;
    public String headUrl;
    /**
     * Gson fills this from the key nick_name, name or nickName, and writes it back out as
     * nick_name.
     */
    @SerializedName(value = "nick_name", alternate = {"name", "nickName"})
    public String nickName;
    public int type;


    public FriendFocusItemBean(String nickName, long uid) {
        this.nickName = nickName;
        this.uid = uid;
    }

    public FriendFocusItemBean() {
    }

    /**
     * Only uid is compared, so entries with different names or URLs still match. Null and objects
     * of other types return false through instanceof.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof FriendFocusItemBean) {
            return uid == ((FriendFocusItemBean) o).uid;
        }
        return false;
    }

    /**
     * Folds the high 32 bits onto the low ones. For uid 0x100000002 the shift gives 1, the XOR
     * gives 0x100000003, and the int cast keeps 3.
     */
    @Override
    public int hashCode() {
        // equality is by uid only, so the hash must be too
        return (int) (uid ^ (uid >>> 32));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.uid);
        dest.writeString(this.headUrl);
        dest.writeString(this.nickName);
        dest.writeInt(this.type);
    }

    /**
     * Reads in the order writeToParcel writes: uid, headUrl, nickName, type.
     */
    protected FriendFocusItemBean(Parcel in) {
        this.uid = in.readLong();
        this.headUrl = in.readString();
        this.nickName = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<FriendFocusItemBean> CREATOR = new Creator<FriendFocusItemBean>() {
        @Override
        public FriendFocusItemBean createFromParcel(Parcel source) {
            return new FriendFocusItemBean(source);
        }

        @Override
        public FriendFocusItemBean[] newArray(int size) {
            return new FriendFocusItemBean[size];
        }
    };
}
