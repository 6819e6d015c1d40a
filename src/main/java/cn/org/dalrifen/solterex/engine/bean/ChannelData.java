/*
 * Holds a channel's category id and name and moves them across a Parcel. The constructor reads the
 * same two fields, in the same order, that writeToParcel writes.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChannelData implements Parcelable {
    public long catid;
    public String name;

    /**
     * The only constructor takes a Parcel, so new instances need a Parcel. It reads the long id
     * first, then the name.
     */
    public ChannelData(Parcel in) {
        catid = in.readLong();
        name = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(catid);
        dest.writeString(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ChannelData> CREATOR = new Creator<ChannelData>() {
        @Override
        public ChannelData createFromParcel(Parcel in) {
            return new ChannelData(in);
        }

        @Override
        public ChannelData[] newArray(int size) {
            return new ChannelData[size];
        }
    };
}
