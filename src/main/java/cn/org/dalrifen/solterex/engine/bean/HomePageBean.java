/*
 * Profile page data for one person, filled field by field and moved between Android components
 * through Parcel. writeToParcel and the Parcel constructor walk the fields in the same fixed
 * order. Booleans are stored as single bytes, and the medal list is stored as a typed list rebuilt
 * through MedalSimpleBean.CREATOR.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class HomePageBean implements Parcelable {
    public String name;
    public String headUrl;
    /**
     * These start as empty strings when the no-arg constructor is used. The Parcel constructor
     * overwrites them with whatever was written, so null comes back if null was written.
     */
    public String hospital = "";
    public String department = "";
    public String title = "";
    public int type;
    public String enounce;
    public String expert;
    public String summary;
    public int vdoCount;
    public int subCount;//关注
    public int fansCount;//粉丝
    public int proCount;
    public int authFlag;//是否认证
    public int vFlag;
    public String major;
    public boolean isSubscribe = false;
    public boolean isFriend = false;
    public String conversationId;
    public String organization = "";
    public String city;
    public boolean isFans;
    public long innerStudioID;

    /**
     * Starts empty on the no-arg path, while the Parcel path replaces it with the list that
     * createTypedArrayList returns.
     */
    public ArrayList<MedalSimpleBean> medalList = new ArrayList<>();


    public HomePageBean() {
    }

    /**
     * Must mirror writeToParcel read for read; a mismatch in order or type misaligns every later
     * field.
     */
    protected HomePageBean(Parcel in) {
        this.name = in.readString();
        this.headUrl = in.readString();
        this.hospital = in.readString();
        this.department = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
        this.enounce = in.readString();
        this.expert = in.readString();
        this.summary = in.readString();
        this.vdoCount = in.readInt();
        this.subCount = in.readInt();
        this.fansCount = in.readInt();
        this.proCount = in.readInt();
        this.authFlag = in.readInt();
        this.vFlag = in.readInt();
        this.major = in.readString();
        // Any nonzero byte reads as true, which matches the 1/0 bytes written for isSubscribe,
        // isFriend and isFans.
        this.isSubscribe = in.readByte() != 0;
        this.isFriend = in.readByte() != 0;
        this.conversationId = in.readString();
        this.organization = in.readString();
        this.city = in.readString();
        this.isFans = in.readByte() != 0;
        this.innerStudioID = in.readLong();
        this.medalList = in.createTypedArrayList(MedalSimpleBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.headUrl);
        dest.writeString(this.hospital);
        dest.writeString(this.department);
        dest.writeString(this.title);
        dest.writeInt(this.type);
        dest.writeString(this.enounce);
        dest.writeString(this.expert);
        dest.writeString(this.summary);
        dest.writeInt(this.vdoCount);
        dest.writeInt(this.subCount);
        dest.writeInt(this.fansCount);
        dest.writeInt(this.proCount);
        dest.writeInt(this.authFlag);
        dest.writeInt(this.vFlag);
        dest.writeString(this.major);
        dest.writeByte(isSubscribe ? (byte) 1 : (byte) 0);
        dest.writeByte(isFriend ? (byte) 1 : (byte) 0);
        dest.writeString(this.conversationId);
        dest.writeString(this.organization);
        dest.writeString(this.city);
        dest.writeByte(isFans ? (byte) 1 : (byte) 0);
        dest.writeLong(this.innerStudioID);
        // Writes each MedalSimpleBean through its own writeToParcel without class names, so the
        // reader must use MedalSimpleBean.CREATOR to rebuild them.
        dest.writeTypedList(medalList);
    }

    /**
     * Lets the platform rebuild an instance through the protected Parcel constructor and allocate
     * HomePageBean arrays.
     */
    public static final Creator<HomePageBean> CREATOR = new Creator<HomePageBean>() {
        @Override
        public HomePageBean createFromParcel(Parcel source) {
            return new HomePageBean(source);
        }

        @Override
        public HomePageBean[] newArray(int size) {
            return new HomePageBean[size];
        }
    };
}
