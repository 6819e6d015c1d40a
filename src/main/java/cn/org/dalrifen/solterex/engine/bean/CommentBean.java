/*
 * Holds one comment: its author, text, optional image, praise state and reply target, plus raw
 * copies of the content and image. Instances are created in code or rebuilt from a Parcel, and
 * writeToParcel and the Parcel constructor share one field order. Nested ImageInfo objects travel
 * through writeParcelable and readParcelable.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentBean implements Parcelable {

    public long commentId;

    public long uid;

    public String headUrl;

    public String nickName;

    public int praise;

    public String content;

    public ImageInfo pic;

    public String time;

    public boolean isPraise;

    public int type;

    public long replyUid;

    public String replyNickName;

    /*原始内容*/
    public String rawContent;
    /**
     * Parcelled like pic through writeParcelable, which also encodes null, so either image may
     * come back null.
     */
    public ImageInfo rawPic;
    public String medalPic;

    public CommentBean() {
    }

    /**
     * Leaves commentId, replyUid, replyNickName, rawContent and rawPic at their defaults (0 or
     * null).
     */
    public CommentBean(long uid, String headUrl, String nickName, String time,
                       boolean isPraise, int praise, String content,
                       ImageInfo pic, int type, String medalPic) {
        this.uid = uid;
        this.headUrl = headUrl;
        this.nickName = nickName;
        this.time = time;
        this.isPraise = isPraise;
        this.praise = praise;
        this.content = content;
        this.pic = pic;
        this.type = type;
        this.medalPic = medalPic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * nickName is written before headUrl, the reverse of declaration order, and the constructor
     * reads them the same way. Swapping either side alone would mix the name up with the avatar
     * URL.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(commentId);
        dest.writeLong(uid);
        dest.writeString(nickName);
        dest.writeString(headUrl);
        dest.writeInt(praise);
        dest.writeString(content);
        // writeParcelable records the class name before the contents; this is why the constructor
        // passes ImageInfo's class loader to find the class again.
        dest.writeParcelable(pic, flags);
        dest.writeString(time);
        dest.writeLong(replyUid);
        dest.writeString(replyNickName);
        // isPraise goes out as 1 or 0 in a single byte.
        dest.writeByte(isPraise ? (byte) 1 : (byte) 0);
        dest.writeInt(type);
        dest.writeString(rawContent);
        dest.writeParcelable(rawPic, flags);
        dest.writeString(medalPic);
    }

    /**
     * Mirrors writeToParcel step by step; each readParcelable may return null when null was
     * written.
     */
    public CommentBean(Parcel in) {
        commentId = in.readLong();
        uid = in.readLong();
        nickName = in.readString();
        headUrl = in.readString();
        praise = in.readInt();
        content = in.readString();
        pic = in.readParcelable(ImageInfo.class.getClassLoader());
        time = in.readString();
        replyUid = in.readLong();
        replyNickName = in.readString();
        isPraise = in.readByte() != 0;
        type = in.readInt();
        rawContent = in.readString();
        rawPic = in.readParcelable(ImageInfo.class.getClassLoader());
        medalPic = in.readString();
    }

    public static final Creator<CommentBean> CREATOR = new Creator<CommentBean>() {
        @Override
        public CommentBean createFromParcel(Parcel in) {
            return new CommentBean(in);
        }

        @Override
        public CommentBean[] newArray(int size) {
            return new CommentBean[size];
        }
    };
}
