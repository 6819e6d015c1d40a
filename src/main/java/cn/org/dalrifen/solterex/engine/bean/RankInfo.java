/*
 * Carries a user's learning totals, rank and poster data as a poster info bean that can be
 * parcelled. writeToParcel and the Parcel constructor move all thirteen fields in the same order.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 排名基类信息体
 *
 */
public class RankInfo implements IPosterInfoBean,Parcelable {

    public long duration;//总学习时长
    public int rank;//学习时长排名
    public double rate;//超越了n%的人
    public long articleDuration;//文章阅读时长
    public long minDuration;//碎片时间学习时长

    public int articleNum;//文章阅读量
    public long videoDuration;//视频学习时长

    public int videoNum;//视频播放量
    public String ruleText; //规则文字说明
    public String postH5Url; //海报地址
    public String headUrl;//头像
    public String nickName;//昵称
    /**
     * The image travels as one string, so its full encoded length goes into the parcel.
     */
    public String base64Image;//base64图片

    public RankInfo(){}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.duration);
        dest.writeInt(this.rank);
        dest.writeDouble(this.rate);
        dest.writeLong(this.articleDuration);
        dest.writeLong(this.minDuration);
        dest.writeInt(this.articleNum);
        dest.writeLong(this.videoDuration);
        dest.writeInt(this.videoNum);
        dest.writeString(this.ruleText);
        dest.writeString(this.postH5Url);
        dest.writeString(this.headUrl);
        dest.writeString(this.nickName);
        dest.writeString(this.base64Image);
    }

    /**
     * Mirrors the write order: long, int, double, two longs, int, long, int, then five strings.
     * Because the widths are mixed, one misplaced read shifts every later field.
     */
    public RankInfo(Parcel in) {
        this.duration = in.readLong();
        this.rank = in.readInt();
        this.rate = in.readDouble();
        this.articleDuration = in.readLong();
        this.minDuration = in.readLong();
        this.articleNum = in.readInt();
        this.videoDuration = in.readLong();
        this.videoNum = in.readInt();
        this.ruleText = in.readString();
        this.postH5Url = in.readString();
        this.headUrl = in.readString();
        this.nickName = in.readString();
        this.base64Image = in.readString();
    }

    public static final Creator<RankInfo> CREATOR = new Creator<RankInfo>() {
        @Override
        public RankInfo createFromParcel(Parcel source) {
            return new RankInfo(source);
        }

        @Override
        public RankInfo[] newArray(int size) {
            return new RankInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
