/*
 * Holds one meeting's data and implements Parcelable, so it can be flattened into an Android
 * Parcel and rebuilt. writeToParcel and the Parcel constructor must handle the fields in exactly
 * the same order with matching types, and CREATOR gives the framework the rebuild path.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class MeetingInfoBean implements Parcelable {

    public long vdoid;
    public Long startTime;
    public Long endTime;
    public String title;
    public String coverpicUrl;
    public boolean signup;
    public String content;
    public String shareImg;
    public String shareUrl;

    public String shareTitle;
    public int supported;//1已点赞，0未点赞
    public int supportNum; //点赞人数
    public int sharePrice;//分享提成金额（单位分）

    public int commNum; //点评数目
    public boolean authComment; //是否可评论

    public String playUrl; //播放url
    public int pvNum; //播放次数
    public String brief; //简介
    public String distance; //当前位置

    public boolean playing;

    public List<MeetDatesBean> meetDates;

    /**
     * Public no-argument constructor for building an instance by hand; the Parcel constructor is
     * protected and is reached through CREATOR.
     */
    public MeetingInfoBean() {
    }

    @Override
    public int describeContents() {
        // 0 means no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.vdoid);
        // writeValue is used for the boxed times so that a null Long survives the round trip;
        // writeLong would unbox it and throw.
        dest.writeValue(this.startTime);
        dest.writeValue(this.endTime);
        dest.writeString(this.title);
        dest.writeString(this.coverpicUrl);
        // Each boolean is written as one byte, 1 or 0, and read back as true for any nonzero byte.
        dest.writeByte(this.signup ? (byte) 1 : (byte) 0);
        dest.writeString(this.content);
        dest.writeString(this.shareImg);
        dest.writeString(this.shareUrl);
        dest.writeString(this.shareTitle);
        dest.writeInt(this.supported);
        dest.writeInt(this.supportNum);
        dest.writeInt(this.sharePrice);
        dest.writeInt(this.commNum);
        dest.writeByte(this.authComment ? (byte) 1 : (byte) 0);
        dest.writeString(this.playUrl);
        dest.writeInt(this.pvNum);
        dest.writeString(this.brief);
        dest.writeString(this.distance);
        dest.writeByte(this.playing ? (byte) 1 : (byte) 0);
        // A null list is written as a marker and read back as null, so meetDates stays null rather
        // than becoming an empty list.
        dest.writeTypedList(this.meetDates);
    }

    protected MeetingInfoBean(Parcel in) {
        this.vdoid = in.readLong();
        // Long's class loader is enough here because the value is either a Long or null.
        this.startTime = (Long) in.readValue(Long.class.getClassLoader());
        this.endTime = (Long) in.readValue(Long.class.getClassLoader());
        this.title = in.readString();
        this.coverpicUrl = in.readString();
        this.signup = in.readByte() != 0;
        this.content = in.readString();
        this.shareImg = in.readString();
        this.shareUrl = in.readString();
        this.shareTitle = in.readString();
        this.supported = in.readInt();
        this.supportNum = in.readInt();
        this.sharePrice = in.readInt();
        this.commNum = in.readInt();
        this.authComment = in.readByte() != 0;
        this.playUrl = in.readString();
        this.pvNum = in.readInt();
        this.brief = in.readString();
        this.distance = in.readString();
        this.playing = in.readByte() != 0;
        // Relies on MeetDatesBean.CREATOR to rebuild each element in the order writeTypedList
        // wrote them.
        this.meetDates = in.createTypedArrayList(MeetDatesBean.CREATOR);
    }

    public static final Parcelable.Creator<MeetingInfoBean> CREATOR = new Parcelable.Creator<MeetingInfoBean>() {
        @Override
        public MeetingInfoBean createFromParcel(Parcel source) {
            return new MeetingInfoBean(source);
        }

        @Override
        public MeetingInfoBean[] newArray(int size) {
            return new MeetingInfoBean[size];
        }
    };
}
