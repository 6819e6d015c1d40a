/*
 * Holds one meeting as three strings (title, duringTime, mainTalker) and parcels them in that
 * order.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class MeetingDetailBean implements Parcelable {

    public String title;
    public String duringTime;
    public String mainTalker;

    /**
     * Leaves all three strings null for callers to fill.
     */
    public MeetingDetailBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.duringTime);
        dest.writeString(this.mainTalker);
    }

    /**
     * Reads the three strings in write order. MeetDatesBean's readList rebuilds each entry through
     * this class's CREATOR.
     */
    public MeetingDetailBean(Parcel in) {
        this.title = in.readString();
        this.duringTime = in.readString();
        this.mainTalker = in.readString();
    }

    public static final Parcelable.Creator<MeetingDetailBean> CREATOR = new Parcelable.Creator<MeetingDetailBean>() {
        @Override
        public MeetingDetailBean createFromParcel(Parcel source) {
            return new MeetingDetailBean(source);
        }

        @Override
        public MeetingDetailBean[] newArray(int size) {
            return new MeetingDetailBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
