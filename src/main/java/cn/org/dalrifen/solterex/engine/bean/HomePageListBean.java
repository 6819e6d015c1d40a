/*
 * One list item holding a comment or topic entry with its counts, times, flags, images and
 * referred users, passed between components through Parcel. Two items are equal when their
 * commentId matches. writeToParcel and the Parcel constructor must stay in step field by field.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HomePageListBean implements Parcelable {
    public long commentId;
    public int type;
    public long topicId;
    public String content;
    public String title;
    public String brief;
    public String pic;
    public long replyUid;
    public String replyName;
    public int replyCount;
    public int praise;
    public long time;
    public boolean isPraise;
    public boolean authComment;
    public long endTime;
    public long startTime;
    public List<FriendFocusItemBean> referPerson;
    public List<ImgInfoBean> picAry;

    public int loading;

    public ImageInfo commentPic;

    public HomePageListBean() {

    }

    /**
     * Equality ignores everything except commentId, so list lookups such as indexOf or contains
     * find an item by that ID alone.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof HomePageListBean) {
            return (((HomePageListBean) o).commentId == commentId);
        }
        return false;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order differs from declaration order: title and brief come before content, pic comes
     * after time, and picAry comes before referPerson. The Parcel constructor follows this write
     * order, not the field list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.commentId);
        dest.writeInt(this.type);
        dest.writeLong(this.topicId);
        dest.writeString(this.title);
        dest.writeString(this.brief);
        dest.writeString(this.content);
        dest.writeLong(this.replyUid);
        dest.writeString(this.replyName);
        dest.writeInt(this.replyCount);
        dest.writeInt(this.praise);
        dest.writeLong(this.time);
        dest.writeString(this.pic);
        dest.writeByte(isPraise ? (byte) 1 : (byte) 0);
        dest.writeByte(authComment ? (byte) 1 : (byte) 0);
        dest.writeLong(this.endTime);
        dest.writeLong(this.startTime);
        dest.writeTypedList(this.picAry);

        dest.writeTypedList(this.referPerson);
        dest.writeInt(this.loading);
        // Unlike the typed lists, writeParcelable records the class name, which is why the reader
        // passes ImageInfo's class loader.
        dest.writeParcelable(this.commentPic, flags);
    }

    protected HomePageListBean(Parcel in) {
        this.commentId = in.readLong();
        this.type = in.readInt();
        this.topicId = in.readLong();
        this.title = in.readString();
        this.brief = in.readString();
        this.content = in.readString();
        this.replyUid = in.readLong();
        this.replyName = in.readString();
        this.replyCount = in.readInt();
        this.praise = in.readInt();
        this.time = in.readLong();
        this.pic = in.readString();
        this.isPraise = in.readByte() != 0;
        this.authComment = in.readByte() != 0;
        this.endTime = in.readLong();
        this.startTime = in.readLong();
        // Rebuilt with the element types' CREATORs to pair with writeTypedList; picAry is read
        // first to match the write side.
        this.picAry = in.createTypedArrayList(ImgInfoBean.CREATOR);
        this.referPerson = in.createTypedArrayList(FriendFocusItemBean.CREATOR);
        this.loading = in.readInt();
        this.commentPic = in.readParcelable(ImageInfo.class.getClassLoader());
    }

    /**
     * Entry point the platform uses to unparcel items and to allocate HomePageListBean arrays.
     */
    public static final Parcelable.Creator<HomePageListBean> CREATOR = new Parcelable.Creator<HomePageListBean>() {
        @Override
        public HomePageListBean createFromParcel(Parcel source) {
            return new HomePageListBean(source);
        }

        @Override
        public HomePageListBean[] newArray(int size) {
            return new HomePageListBean[size];
        }
    };
}
