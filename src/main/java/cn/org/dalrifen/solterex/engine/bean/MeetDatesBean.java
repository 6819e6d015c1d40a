/*
 * Groups the meetings held on one date and parcels the date string followed by its list of
 * MeetingDetailBean items.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 各个日期对应的会议
 *
 */
public class MeetDatesBean implements Parcelable {

    public String meetingDate;
    public List<MeetingDetailBean> meetingDetail;

    public MeetDatesBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.meetingDate);
        // writeList tags each element with its type, so reading it back needs a class loader that
        // can find MeetingDetailBean.
        dest.writeList(this.meetingDetail);
    }

    public MeetDatesBean(Parcel in) {
        this.meetingDate = in.readString();
        // The list is created before reading because readList only appends into an existing list;
        // a null list written earlier comes back empty, not null.
        this.meetingDetail = new ArrayList<>();
        in.readList(this.meetingDetail, MeetingDetailBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<MeetDatesBean> CREATOR = new Parcelable.Creator<MeetDatesBean>() {
        @Override
        public MeetDatesBean createFromParcel(Parcel source) {
            return new MeetDatesBean(source);
        }

        @Override
        public MeetDatesBean[] newArray(int size) {
            return new MeetDatesBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
