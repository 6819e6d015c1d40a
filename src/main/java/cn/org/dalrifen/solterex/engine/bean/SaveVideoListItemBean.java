/*
 * Describes one course entry in a list and can be passed between Android components as a
 * Parcelable. Identity rests on vdoid alone through equals and hashCode, and the Parcel
 * constructor reads the fields in the order writeToParcel writes them.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SaveVideoListItemBean implements Parcelable{
    public static final Creator<SaveVideoListItemBean> CREATOR = new Creator<SaveVideoListItemBean>() {
        @Override
        public SaveVideoListItemBean createFromParcel(Parcel in) {
            return new SaveVideoListItemBean(in);
        }

        @Override
        public SaveVideoListItemBean[] newArray(int size) {
            return new SaveVideoListItemBean[size];
        }
    };
    /**
     * vdoid is a boxed Long. hashCode and equals accept a null vdoid, and two items whose vdoid is
     * null are treated as equal.
     */
    public Long vdoid;
    public String title;
    public String proName;
    public String proOrg;
    public String proTitle;
    public String coverpicUrl;
    public String tag;
    public int num;//集数
    public String summary;//摘要
    public String topUrl;//带文本链接
    public String shareUrl;//分享链接
    public int type;//课程类型，0：普通课程，1：专题
    public int fee;//课程收费类型，0：收费 1：免费(针对type为0的专题)
    public long studioId;
    public long subjectId;
    public int pvNum;


    /**
     * Consistent with equals: items that are equal share a vdoid and therefore the same hash, and
     * a null vdoid hashes to 0.
     */
    @Override
    public int hashCode() {
        return vdoid == null ? 0 : vdoid.hashCode();
    }

    /**
     * Compares vdoid only. Two items with vdoid 5 but different titles are equal, so a HashSet
     * keeps just one of them. Any argument that is not an item, including null, gives false.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof SaveVideoListItemBean && (vdoid == null
                ? ((SaveVideoListItemBean) o).vdoid == null
                : vdoid.equals(((SaveVideoListItemBean) o).vdoid));
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue lets a null vdoid come back as null, which a plain writeLong could not do.
        dest.writeValue(vdoid);
        dest.writeString(title);
        dest.writeString(proName);
        dest.writeString(proOrg);
        dest.writeString(proTitle);
        dest.writeString(coverpicUrl);
        dest.writeString(tag);
        dest.writeInt(num);
        dest.writeString(summary);
        dest.writeString(topUrl);
        dest.writeString(shareUrl);
        dest.writeInt(type);
        dest.writeInt(fee);
        dest.writeLong(studioId);
        dest.writeLong(subjectId);
        dest.writeInt(pvNum);
    }

    public SaveVideoListItemBean() {
    }

    /**
     * Must mirror writeToParcel field for field, because a mismatch would shift every later value.
     */
    protected SaveVideoListItemBean(Parcel in) {
        vdoid = (Long) in.readValue(Long.class.getClassLoader());
        title = in.readString();
        proName = in.readString();
        proOrg = in.readString();
        proTitle = in.readString();
        coverpicUrl = in.readString();
        tag = in.readString();
        num = in.readInt();
        summary = in.readString();
        topUrl = in.readString();
        shareUrl = in.readString();
        type = in.readInt();
        fee = in.readInt();
        studioId = in.readLong();
        subjectId = in.readLong();
        pvNum = in.readInt();
    }
}
