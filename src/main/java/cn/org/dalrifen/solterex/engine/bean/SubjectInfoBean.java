/*
 * Extends the base subject bean with members, PPT, masters, channels, payment, rating and share
 * data, and treats two subjects as equal when both studioId and subjectId match. Gson builds it
 * from JSON, and it moves between Android components as a Parcelable. The Parcel constructor first
 * lets SubjectInfoBaseBean read its fields, then reads this class's fields in exactly the order
 * writeToParcel writes them. getChannelNames turns channelList into one comma-separated string.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubjectInfoBean extends SubjectInfoBaseBean implements Parcelable {
    /**
     * Gson fills this from either the JSON key mMembers or members.
     */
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
    /** The user's role in the subject: 1 = lecturer, 2 = admin, other values = listener. */
    public int subjectRole;
    /** PPT status of the subject; 4 = video replay. */
    public int mPPTStatus;
    /** The user's own rating of the subject; 0 = not rated yet. */
    public float workpoint;
    /** Average rating of the subject. */
    public float avg_workpoint;
    /** Server time at which the live push started. */
    public long pushTime;
    public String livePushUrl;
    /** Web home page of the studio; empty = the native studio home. */
    public String url;
    /** True while the PPT page is being turned by the lecturer. */
    public boolean pageFlag;
    /** Material page of the subject; empty = no material page. */
    public String linkUrl;
    /** Video length in seconds. */
    public int duration;
    public List<AnchorInfoBean> anchors;
    public String masterName;
    public long masterUid;
    public String masterIntro;
    /** True when the user has paid for the subject. */
    public boolean payFlag;
    public int payNum;
    public String shareTitle;
    public String shareBrief;
    public String shareUrl;
    public String shareImg;

    /**
     * Returns an empty string for a null or empty channelList; otherwise appends each channel name
     * followed by a comma and drops the last comma, so names A and B give "A,B".
     */
    public String getChannelNames() {
        if (channelList == null || channelList.size() == 0) {
            return "";
        }
        StringBuilder sbf = new StringBuilder();
        for (Focus channel : channelList) {
            sbf.append(channel.name);
            sbf.append(",");
        }
        // This is true once the loop has run at least once, since each pass adds a comma; it keeps
        // deleteCharAt off an empty builder.
        if (sbf.length() > 0) {
            sbf = sbf.deleteCharAt(sbf.length() - 1);
        }
        return sbf.toString();
    }

    @Override
    public boolean equals(Object o) {
        // Both ids must match; other fields such as titles or pay state are ignored, and
        // instanceof lets subclasses compare equal too.
        return o instanceof SubjectInfoBean && subjectId == ((SubjectInfoBean) o).subjectId
                && studioId == ((SubjectInfoBean) o).studioId;
    }

    @Override
    public int hashCode() {
        // Caches the hash in hashCode, with 0 meaning not yet computed; for studioId 1 and
        // subjectId 2 it is 31*(31*31 + 1) + 2 = 29824. Once cached, later changes to either id do
        // not change the returned value.
        int hash = hashCode;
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
        super.writeToParcel(dest, flags);
        dest.writeString(mMembers);
        dest.writeString(pptUrl);
        dest.writeTypedList(masterList);
        dest.writeTypedList(channelList);
        // writeParcelable also records the class name, which readParcelable resolves with
        // MasterInfoBean's class loader.
        dest.writeParcelable(subjectMaster, flags);
        dest.writeByte(isFan ? (byte) 1 : (byte) 0);
        dest.writeByte(signup ? (byte) 1 : (byte) 0);
        dest.writeInt(type);
        dest.writeByte(redFlag ? (byte) 1 : (byte) 0);
        dest.writeString(studioImg);
        dest.writeLong(totalProfit);
        dest.writeInt(subjectRole);
        dest.writeInt(mPPTStatus);
        dest.writeFloat(workpoint);
        dest.writeFloat(avg_workpoint);
        dest.writeLong(pushTime);
        dest.writeString(livePushUrl);
        dest.writeString(url);
        dest.writeByte(pageFlag ? (byte) 1 : (byte) 0);
        dest.writeString(linkUrl);
        dest.writeInt(duration);
        dest.writeTypedList(anchors);
        dest.writeString(masterName);
        dest.writeLong(masterUid);
        dest.writeString(masterIntro);
        dest.writeByte(payFlag ? (byte) 1 : (byte) 0);
        dest.writeInt(payNum);
        dest.writeString(shareTitle);
        dest.writeString(shareBrief);
        dest.writeString(shareUrl);
        dest.writeString(shareImg);
        // The cached hash is written last and read last, so a restored bean keeps it without
        // recomputing.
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
        subjectRole = source.readInt();
        mPPTStatus = source.readInt();
        workpoint = source.readFloat();
        avg_workpoint = source.readFloat();
        pushTime = source.readLong();
        livePushUrl = source.readString();
        url = source.readString();
        pageFlag = source.readByte() != 0;
        linkUrl = source.readString();
        duration = source.readInt();
        anchors = source.createTypedArrayList(AnchorInfoBean.CREATOR);
        masterName = source.readString();
        masterUid = source.readLong();
        masterIntro = source.readString();
        payFlag = source.readByte() != 0;
        payNum = source.readInt();
        shareTitle = source.readString();
        shareBrief = source.readString();
        shareUrl = source.readString();
        shareImg = source.readString();
        hashCode = source.readInt();
    }
}
