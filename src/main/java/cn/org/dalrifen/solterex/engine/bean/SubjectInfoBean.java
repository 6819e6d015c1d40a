package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubjectInfoBean extends SubjectInfoBaseBean implements Parcelable {
    @SerializedName(value = "mMembers", alternate = {"members"})
    public String mMembers;
    public String pptUrl;

    public ArrayList<MasterInfoBean> masterList;

    public List<Focus> channelList;

    /** The subject's host, shown on the studio room rows. */
    public MasterInfoBean subjectMaster;
    public boolean isFan;
    public boolean signup;
    /** 2 = meeting; other values are live broadcasts. */
    public int type;
    /** True when the subject holds a red packet (luck money). */
    public boolean redFlag;
    public String studioImg;
    /** Profit of the subject in cents. */
    public long totalProfit;

    public String getChannelNames() {
        // Null or empty channel list gives an empty string rather than null.
        if (channelList == null || channelList.size() == 0) {
            return "";
        }
        StringBuilder sbf = new StringBuilder();
        for (Focus channel : channelList) {
            sbf.append(channel.name);
            sbf.append(",");
        }
        // Drops the trailing comma; channels "A" and "B" give "A,B".
        if (sbf.length() > 0) {
            sbf = sbf.deleteCharAt(sbf.length() - 1);
        }
        return sbf.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Equality needs both subjectId and studioId to match; hashCode mixes the same two ids.
        return o instanceof SubjectInfoBean && subjectId == ((SubjectInfoBean) o).subjectId
                && studioId == ((SubjectInfoBean) o).studioId;
    }

    @Override
    public int hashCode() {
        int hash = hashCode;
        // Zero means not yet computed; the result is cached in the volatile field so repeated
        // calls skip the arithmetic.
        if (hash == 0) {

            hash = 31;
            hash = 31 * hash + (int) (studioId ^ (studioId >>> 32));
            hash = 31 * hash + (int) (subjectId ^ (subjectId >>> 32));
            hashCode = hash;
        }
        return hash;
    }

    private volatile int hashCode = 0;

    public SubjectInfoBean() {
    }

    public static final Creator<SubjectInfoBean> CREATOR = new Creator<SubjectInfoBean>() {

        @Override
        public SubjectInfoBean createFromParcel(Parcel source) {
            return new SubjectInfoBean(source);
        }

        @Override
        public SubjectInfoBean[] newArray(int size) {
            return new SubjectInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base fields go first, matching super(source) in the Parcel constructor, before this
        // class's own fields.
        super.writeToParcel(dest, flags);
        dest.writeString(mMembers);
        dest.writeString(pptUrl);
        dest.writeTypedList(masterList);
        dest.writeTypedList(channelList);
        dest.writeParcelable(subjectMaster, flags);
        dest.writeByte(isFan ? (byte) 1 : (byte) 0);
        dest.writeByte(signup ? (byte) 1 : (byte) 0);
        dest.writeInt(type);
        dest.writeByte(redFlag ? (byte) 1 : (byte) 0);
        dest.writeString(studioImg);
        dest.writeLong(totalProfit);
        // The cached hash is carried over; if it was still 0 it is recomputed later.
        dest.writeInt(hashCode);
    }

    public SubjectInfoBean(Parcel source) {
        super(source);
        mMembers = source.readString();
        pptUrl = source.readString();
        masterList = source.createTypedArrayList(MasterInfoBean.CREATOR);
        channelList = source.createTypedArrayList(Focus.CREATOR);
        subjectMaster = source.readParcelable(MasterInfoBean.class.getClassLoader());
        isFan = source.readByte() != 0;
        signup = source.readByte() != 0;
        type = source.readInt();
        redFlag = source.readByte() != 0;
        studioImg = source.readString();
        totalProfit = source.readLong();
        hashCode = source.readInt();
    }
}
