/*
 * Holds one reply to a comment: the ids of the reply, the replied-to comment and the main comment,
 * both users, the content, a picture and tags. Replies are equal by reply id. Parceling carries
 * the ids, names, content and picture in a fixed order.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.article.comment.bean.CommentTagData;

import java.util.List;

/**
 * 回复评论的回复体
 *
 */
public class ReplyComment implements Parcelable {

    public long commentId;//回复的唯一标识
    public long replyedCommentId;//被回复的唯一标识

    public long mainCommentId;//主评论id

    public long uid;//评论人id
    public String nickName;//评论人昵称
    public String content;//回复的内容
    public ImageInfo pic;//回复图片
    public long replyUid;//回复人id
    public String replyNickName;//回复人昵称

    public long time;//评论时间
    public String avatar;//头像
    public String hospital;
    public List<CommentTagData> tagList;//悬浮角标

    public ReplyComment(){

    }

    /**
     * Returns the list field itself, so changes made by the caller affect this object.
     */
    public List<CommentTagData> getTagList() {
        return this.tagList;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Two replies are equal when their commentId values match, whatever their other fields
        // hold. Any other object, including null, falls to Object.equals and so is never equal.
        if (obj instanceof ReplyComment){
            return ((ReplyComment)obj).commentId == commentId;
        }else {
            return super.equals(obj);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.commentId);
        dest.writeLong(this.replyedCommentId);
        dest.writeLong(this.mainCommentId);
        dest.writeLong(this.uid);
        dest.writeString(this.nickName);
        dest.writeString(this.content);
        // writeParcelable stores the picture's class name with its data, which is why the Parcel
        // constructor reads it with ImageInfo's class loader.
        dest.writeParcelable(this.pic, flags);
        dest.writeLong(this.replyUid);
        dest.writeString(this.replyNickName);
    }

    /**
     * Reads the four ids, two strings, picture, replyUid and replyNickName in the same order
     * writeToParcel writes them.
     */
    public ReplyComment(Parcel in) {
        this.commentId = in.readLong();
        this.replyedCommentId = in.readLong();
        this.mainCommentId = in.readLong();
        this.uid = in.readLong();
        this.nickName = in.readString();
        this.content = in.readString();
        this.pic = in.readParcelable(ImageInfo.class.getClassLoader());
        this.replyUid = in.readLong();
        this.replyNickName = in.readString();
    }

    public static final Creator<ReplyComment> CREATOR = new Creator<ReplyComment>() {
        @Override
        public ReplyComment createFromParcel(Parcel source) {
            return new ReplyComment(source);
        }

        @Override
        public ReplyComment[] newArray(int size) {
            return new ReplyComment[size];
        }
    };
}
