/*
 * Models a newer comment for the comment list and the course detail list. It holds author,
 * content, image, praise, reply and tag data, and resolves a comment type and type id that only
 * apply when the type is 2 or 5. The bean moves through a Parcel in a fixed order. Nullable
 * commentType and typeId are encoded as 0 there, while anonymousStatus, showHighlight,
 * localHasReply and wonder are not written at all.
 */
package cn.org.dalrifen.solterex.engine.bean;

import app.course.detail.TypedItem;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.article.comment.bean.CommentItem;
import cn.org.dalrifen.solterex.article.comment.bean.CommentTagData;

import java.util.List;

public class CommentNewBean implements Parcelable, CommentItem, TypedItem {
    //未表态
    public static final int WONDER_NO = 0;
    //已经表态
    public static final int WONDER_YES = 1;

    public long commentId;

    public long uid;

    public String headUrl;

    public String nickName;

    public int praise;

    public String content;

    public ImageInfo pic;

    public long commentTime;

    public boolean isPraise;

    public int type;

    public long replyUid;

    public String replyNickName;

    public String medalPic;
    public int points;
    public String hospital;

    public int num;

    public List<CommentTagData> tagList;

    /**
     * 评论回复
     */
    public List<ReplyComment> replyList;

    public List<ReplyComment> myReplyList;

    /**
     * Travels through writeParcelable, so a null membership survives a round trip as null.
     */
    public UserMemberIconData membership;


    /**
     * Not parcelled, so it is 0 after a round trip.
     */
    private int anonymousStatus;

    @Nullable
    private Integer commentType;

    @Nullable
    private Long typeId;

    /**
     * Returns the stored typeId only when the given commentType is 2 or 5; for example,
     * commentType 3 yields null even if typeId is set. The result may still be null for 2 or 5
     * when no typeId was provided.
     */
    public Long getTypeId(int commentType) {
        if (commentType == 2 || commentType == 5) {
            return typeId;
        } else {
            return null;
        }
    }

    /**
     * type 为 2 或 5 时, 若有 commentType 则以其为准
     */
    public int resolveCommentType(int type) {
        // For example, type 5 with commentType 3 yields 3, type 5 with commentType null yields 5,
        // and type 1 yields 1 whatever commentType holds.
        if (type == 2 || type == 5) {
            return commentType == null ? type : commentType;
        } else {
            return type;
        }
    }

    /**
     * Whether tapping the author opens the user center: not for anonymous comments (status 1;
     * status 2 is the named one that authors always post with).
     */
    public boolean can2CreatorCenter() {
        // Any value except 1 returns true, including the 0 left after parcelling, because
        // anonymousStatus is not written.
        return anonymousStatus != 1;
    }

    public List<CommentTagData> getTagList() {
        return tagList;
    }

    public boolean showHighlight;

    /**
     * Starts true on every construction path, including the Parcel constructor, because the field
     * initializer runs before the constructor body.
     */
    public boolean localHasReply = true;

    public int wonder;//表态状态, 见 WONDER_NO / WONDER_YES
    @Override
    public int getType() {
        // Always 0 here, regardless of the public type field.
        return 0;
    }

    @Override
    public int getItemType() {
        // Fixed at 6 for every instance.
        return 6;
    }

    public CommentNewBean() {
    }

    /**
     * commentId, replyUid, replyNickName, num, replyList, myReplyList, points, hospital and
     * membership are left at their defaults.
     */
    public CommentNewBean(long uid, String headUrl, String nickName, long commentTime,
                          boolean isPraise, int praise, String content,
                          ImageInfo pic, int type, String medalPic, int anonymousStatus,List<CommentTagData> tagList,
                          @Nullable Integer commentType, @Nullable Long typeId) {
        this.uid = uid;
        this.headUrl = headUrl;
        this.nickName = nickName;
        this.commentTime = commentTime;
        this.isPraise = isPraise;
        this.praise = praise;
        this.content = content;
        this.pic = pic;
        this.type = type;
        this.medalPic = medalPic;
        this.anonymousStatus = anonymousStatus;
        this.tagList = tagList;
        this.commentType = commentType;
        this.typeId = typeId;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order starts with uid and type, not commentId; the Parcel constructor must read the
        // same sequence.
        dest.writeLong(uid);
        dest.writeInt(type);
        dest.writeString(nickName);
        dest.writeString(headUrl);
        dest.writeString(medalPic);
        dest.writeString(content);
        dest.writeLong(commentTime);
        dest.writeLong(commentId);
        dest.writeInt(praise);
        dest.writeByte(isPraise ? (byte) 1 : (byte) 0);
        dest.writeInt(num);
        dest.writeParcelable(pic, flags);
        dest.writeLong(replyUid);
        dest.writeString(replyNickName);
        // writeTypedList also encodes a null list, and createTypedArrayList gives null back for
        // it.
        dest.writeTypedList(replyList);
        dest.writeTypedList(myReplyList);
        dest.writeInt(points);
        dest.writeString(hospital);
        dest.writeParcelable(membership, flags);
        dest.writeTypedList(tagList);
        // Null is sent as 0 and the reader turns 0 back into null. A real commentType of 0 or
        // typeId of 0 therefore becomes null after a round trip; for example, typeId 0L is read
        // back as null.
        dest.writeInt(commentType == null ? 0 : commentType);
        dest.writeLong(typeId == null ? 0L : typeId);
    }

    /**
     * Reads in writeToParcel's exact order; the ReplyComment, CommentTagData and
     * UserMemberIconData types must parcel in step with their own writers.
     */
    public CommentNewBean(Parcel in) {
        uid = in.readLong();
        type = in.readInt();
        nickName = in.readString();
        headUrl = in.readString();
        medalPic = in.readString();
        content = in.readString();
        commentTime = in.readLong();
        commentId = in.readLong();
        praise = in.readInt();
        isPraise = in.readByte() != 0;
        num = in.readInt();
        pic = in.readParcelable(ImageInfo.class.getClassLoader());
        replyUid = in.readLong();
        replyNickName = in.readString();
        replyList = in.createTypedArrayList(ReplyComment.CREATOR);
        myReplyList = in.createTypedArrayList(ReplyComment.CREATOR);
        points = in.readInt();
        hospital = in.readString();
        membership = in.readParcelable(UserMemberIconData.class.getClassLoader());
        tagList = in.createTypedArrayList(CommentTagData.CREATOR);
        int tempCommentType = in.readInt();
        commentType = tempCommentType == 0 ? null : tempCommentType;
        long tempTypeId = in.readLong();
        typeId = tempTypeId == 0 ? null : tempTypeId;
    }

    public static final Creator<CommentNewBean> CREATOR = new Creator<CommentNewBean>() {
        @Override
        public CommentNewBean createFromParcel(Parcel in) {
            return new CommentNewBean(in);
        }

        @Override
        public CommentNewBean[] newArray(int size) {
            return new CommentNewBean[size];
        }
    };
}
