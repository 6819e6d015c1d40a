/*
 * Holds one entry of a news list, either an article or a topic as told apart by type. Each entry
 * carries display text, counters, read and reward flags, and a nested list of business items. It
 * round-trips through a Parcel: writeToParcel fixes the byte order, and the Parcel constructor,
 * reached through CREATOR, reads it back the same way. NewsBean uses that CREATOR for its
 * related-article list.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class NewsListItemBean implements Parcelable {
    /**
     * Defaults to 1, so an entry built with the no-argument constructor counts as an article until
     * set; the Parcel constructor overwrites it with the stored value.
     */
    public int type = 1;// 类型 1-文章 2-专题
    public long id;// 类型为1时，代表文章id；类型为2时，代表专题id
    public long topicId;// 文章所属专题id
    public String title; // 文章或者专题名字
    public String brief;// 摘要
    public String minpicUrl;// 小图：存储规则，多张图用逗号隔开
    public String topicName;// 文章所属专题名

    /**
     * 类型为1时
     */
    public String target;// 点击跳转新文章web端
    public String shareUrl;// 新文章分享url
    public String topUrl;// 文章置顶url
    public int zanNum;// 赞数量
    public int commNum;// 评论数量
    public long artDate;// 文章日期
    public long time;// 文章上次浏览时间
    public long startTime;// 视频开始时间
    public boolean isRead;// 文章是否浏览的。true已读
    public boolean reward;// 是否有积分奖励。true可领取
    public boolean isTop;// 是否置顶。
    public boolean hot;// 是否是热点新闻
    //    直播类公告特有的
    public int liveStatus;
    /**
     * May be null; it is then written as length -1 and read back as null.
     */
    public List<NewsListBusinessItemBean> list;

    public boolean isNew;
    public long artid;
    public String url;
    public int fee;

    /**
     * Reads the 25 values in the order writeToParcel writes them, so the two must change together.
     */
    protected NewsListItemBean(Parcel in) {
        this.type = in.readInt();
        this.id = in.readLong();
        this.topicId = in.readLong();
        this.title = in.readString();
        this.brief = in.readString();
        this.minpicUrl = in.readString();
        this.topicName = in.readString();
        this.target = in.readString();
        this.shareUrl = in.readString();
        this.topUrl = in.readString();
        this.zanNum = in.readInt();
        this.commNum = in.readInt();
        this.artDate = in.readLong();
        this.time = in.readLong();
        this.startTime = in.readLong();
        this.isRead = in.readByte() != 0;
        this.reward = in.readByte() != 0;
        this.isTop = in.readByte() != 0;
        this.hot = in.readByte() != 0;
        this.liveStatus = in.readInt();
        this.list = in.createTypedArrayList(NewsListBusinessItemBean.CREATOR);
        this.isNew = in.readByte() != 0;
        this.artid = in.readLong();
        this.url = in.readString();
        this.fee = in.readInt();
    }

    public NewsListItemBean() {
    }

    /**
     * Also used by NewsBean's Parcel constructor to rebuild relateArticle.
     */
    public static final Creator<NewsListItemBean> CREATOR = new Creator<NewsListItemBean>() {
        @Override
        public NewsListItemBean createFromParcel(Parcel in) {
            return new NewsListItemBean(in);
        }

        @Override
        public NewsListItemBean[] newArray(int size) {
            return new NewsListItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order follows field declaration. The booleans go as single bytes, 1 or 0, and list is
     * written element by element through NewsListBusinessItemBean's own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeLong(this.id);
        dest.writeLong(this.topicId);
        dest.writeString(this.title);
        dest.writeString(this.brief);
        dest.writeString(this.minpicUrl);
        dest.writeString(this.topicName);
        dest.writeString(this.target);
        dest.writeString(this.shareUrl);
        dest.writeString(this.topUrl);
        dest.writeInt(this.zanNum);
        dest.writeInt(this.commNum);
        dest.writeLong(this.artDate);
        dest.writeLong(this.time);
        dest.writeLong(this.startTime);
        dest.writeByte(this.isRead ? (byte) 1 : (byte) 0);
        dest.writeByte(this.reward ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTop ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hot ? (byte) 1 : (byte) 0);
        dest.writeInt(this.liveStatus);
        dest.writeTypedList(this.list);
        dest.writeByte(this.isNew ? (byte) 1 : (byte) 0);
        dest.writeLong(this.artid);
        dest.writeString(this.url);
        dest.writeInt(this.fee);
    }
}
