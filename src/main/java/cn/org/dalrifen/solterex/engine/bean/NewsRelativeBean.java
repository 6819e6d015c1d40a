/*
 * Represents one related-recommendation entry that also serves as a comment-list item, with
 * getType mapping its own type code to a list item type. Parcelling writes type first, then the
 * remaining fields in a fixed order that the Parcel constructor mirrors.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.org.dalrifen.solterex.article.comment.bean.CommentItem;

import java.util.List;

/**
 * 相关推荐
 *
 */
public class NewsRelativeBean implements Parcelable, CommentItem {

    public long typeId;

    public String title; //标题
    public String minpicUrl; //小图路径
    public int shareNum;//分享数量
    public int commNum;//评论数量

    public int pvNum;//阅读数
    public long publishTime;//发布时间
    public String professorName;//专家名字
    public String professorTitle;//专家头衔
    public int recommendedSource;//推荐来源

    public List<String> channelListRelated;//频道
    public String routeUrl;//详情链接

    public NewsRelativeBean(){}

    // 将推荐类型映射为列表项类型
    @Override
    public int getType() {
        // Maps 2 to 9, 3 to 10 and 4 to 12. Any other value, including the default 0, maps to 2;
        // for example, a bean with type 3 reports 10.
        switch (type){
            case 2:
                return 9;
            case 3:
                return 10;
            case 4:
                return 12;
            default:
                return 2;
        }
    }

    /**
     * Read by getType above; it is also the first value in the parcel.
     */
    public int type;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeLong(this.typeId);
        dest.writeString(this.title);
        dest.writeString(this.minpicUrl);
        dest.writeInt(this.shareNum);
        dest.writeInt(this.commNum);
        dest.writeInt(this.recommendedSource);
        // writeStringList writes a null list as a marker, and createStringArrayList on the read
        // side turns it back into null.
        dest.writeStringList(this.channelListRelated);
        dest.writeString(this.routeUrl);
        dest.writeString(this.professorName);
        dest.writeString(this.professorTitle);
    }

    /**
     * Mirrors writeToParcel: int type, long typeId, two strings, three ints, a string list, then
     * three strings. typeId is a long, so swapping its read with an int read would misalign
     * everything after it.
     */
    public NewsRelativeBean(Parcel in) {
        this.type = in.readInt();
        this.typeId = in.readLong();
        this.title = in.readString();
        this.minpicUrl = in.readString();
        this.shareNum = in.readInt();
        this.commNum = in.readInt();
        this.recommendedSource = in.readInt();
        this.channelListRelated = in.createStringArrayList();
        this.routeUrl = in.readString();
        this.professorName = in.readString();
        this.professorTitle = in.readString();
    }

    public static final Creator<NewsRelativeBean> CREATOR = new Creator<NewsRelativeBean>() {
        @Override
        public NewsRelativeBean createFromParcel(Parcel source) {
            return new NewsRelativeBean(source);
        }

        @Override
        public NewsRelativeBean[] newArray(int size) {
            return new NewsRelativeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
