/*
 * Represents a selectable channel category with an optional URL and a checked flag. It is
 * parcelled field by field in a fixed order, and CREATOR rebuilds it for Android.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelTypeBean implements Parcelable {

    public long catid;

    public String catName;

    public boolean isChecked;

    public String url;


    /**
     * Delegates with an empty string, not null, as the url, so this path never leaves url null.
     */
    public ChannelTypeBean(long catid, String catName, boolean isChecked) {
        this(catid, catName, "", isChecked);
    }

    public ChannelTypeBean(long catid, String catName, String url, boolean isChecked) {
        this.catid = catid;
        this.catName = catName;
        this.url = url;
        this.isChecked = isChecked;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is catid, catName, url, then isChecked as one byte; the Parcel constructor reads
     * the same sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.catid);
        dest.writeString(this.catName);
        dest.writeString(this.url);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    /**
     * Any non-zero byte restores isChecked as true.
     */
    public ChannelTypeBean(Parcel in) {
        this.catid = in.readLong();
        this.catName = in.readString();
        this.url = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ChannelTypeBean> CREATOR = new Parcelable.Creator<ChannelTypeBean>() {
        @Override
        public ChannelTypeBean createFromParcel(Parcel source) {
            return new ChannelTypeBean(source);
        }

        @Override
        public ChannelTypeBean[] newArray(int size) {
            return new ChannelTypeBean[size];
        }
    };
}
