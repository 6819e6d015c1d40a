/*
 * Carries one advert's display, share and routing data between Android components through a
 * Parcel. writeToParcel and the Parcel constructor form a matched pair: each field goes out and
 * comes back at the same position with the same type, and CREATOR is the entry point Android uses
 * to rebuild an instance. Only the fields written there survive a round trip; the rest return with
 * Java defaults.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AdvertsBean implements Parcelable {
    /**
     * Declared first but parcelled last, as a single byte, right after isAdShowExposured.
     */
    public boolean jumpToWebTopicChatDetail;
    public long id;

    public String title;

    public String coverpicUrl;

    public int contentType;

    public long typeId;

    public long studioId;

    public long subjectId;

    public int subjectType;

    public String shareTitle;

    public String shareBrief;

    public String shareImg;

    public String shareUrl;

    public String target;

    public String originalId;

    public int advertsType;

    public String fieldId;

    public GuideInfo guideObj;

    public int fee;

    public int num;

    public long node1;

    public long node2;

    public long node3;

    public long advertsId;

    public String linkUrl;

    public String routerUrl;

    // 广告展示后是否已上报曝光
    public boolean isAdShowExposured = false;

    /**
     * Nested guide details; it implements neither Parcelable nor Serializable, and writeToParcel
     * never writes guideObj, so a parcelled AdvertsBean comes back with guideObj null.
     */
    public static class GuideInfo {

        public long guideId;

        public String cnName;

        public String enName;

        public String docType;

        public long publishDate;

        public String authors;

        public long cmaGuideId;

        public long onlineTime;

        public String subjectId;

        public String linkUrl;

        public int source;

        public String tplContent;

        public int jumpOut;

        public int type;

        public int fileSize;

        public String pdfUrl;

        public int siteId;

        //简介
        public String brief;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors, which matches the plain numbers and
        // strings written below.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format. For example, fee is written right after subjectType
        // rather than in declaration order, and the constructor reads it at that same spot. Any
        // new write needs a read at the matching position, or every later field is decoded from
        // the wrong bytes.
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(coverpicUrl);
        dest.writeInt(contentType);
        dest.writeLong(typeId);
        dest.writeLong(studioId);
        dest.writeLong(subjectId);
        dest.writeInt(subjectType);
        dest.writeInt(fee);
        dest.writeString(shareTitle);
        dest.writeString(shareBrief);
        dest.writeString(shareImg);
        dest.writeString(shareUrl);
        dest.writeString(target);
        dest.writeString(originalId);
        dest.writeInt(advertsType);
        dest.writeInt(num);
        dest.writeLong(node1);
        dest.writeLong(node2);
        dest.writeLong(node3);
        dest.writeLong(advertsId);
        dest.writeString(linkUrl);
        // Booleans go out as one byte, 1 or 0; the constructor treats any non-zero byte as true.
        dest.writeByte(isAdShowExposured ? (byte) 1 : (byte) 0);
        dest.writeByte(jumpToWebTopicChatDetail ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly writeToParcel's order. fieldId, guideObj and routerUrl are never written,
     * so they stay null here.
     */
    public AdvertsBean(Parcel in) {
        id = in.readLong();
        title = in.readString();
        coverpicUrl = in.readString();
        contentType = in.readInt();
        typeId = in.readLong();
        studioId = in.readLong();
        subjectId = in.readLong();
        subjectType = in.readInt();
        fee = in.readInt();
        shareTitle = in.readString();
        shareBrief = in.readString();
        shareImg = in.readString();
        shareUrl = in.readString();
        target = in.readString();
        originalId = in.readString();
        advertsType = in.readInt();
        num = in.readInt();
        node1 = in.readLong();
        node2 = in.readLong();
        node3 = in.readLong();
        advertsId = in.readLong();
        linkUrl = in.readString();
        isAdShowExposured = in.readByte() != 0;
        jumpToWebTopicChatDetail = in.readByte() != 0;
    }

    /**
     * Android's Parcel machinery looks up this static CREATOR to rebuild instances; newArray only
     * allocates an array whose slots are all null.
     */
    public static final Creator<AdvertsBean> CREATOR = new Creator<AdvertsBean>() {
        @Override
        public AdvertsBean createFromParcel(Parcel in) {
            return new AdvertsBean(in);
        }

        @Override
        public AdvertsBean[] newArray(int size) {
            return new AdvertsBean[size];
        }
    };
}
