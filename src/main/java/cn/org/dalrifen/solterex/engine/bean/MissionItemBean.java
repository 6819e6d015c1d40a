/*
 * Describes one task in a task list with its id, type, texts, points, done flag and sign-up link,
 * and parcels all nine fields in declaration order.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 任务列表item 项
 *
 */
public class MissionItemBean implements Parcelable {
    /** 任务Id */
    public int id;
    /**
     * 任务类型
     */
    public String type;
    /**
     * 任务标题
     */
    public String title;
    /**
     * 任务描述
     */
    public String brief;

    /**
     * 奖励多少分
     */
    public int num;

    /** 是否任务已完成 */
    public boolean finish;

    /** 任务完成后显示的文案 */
    public String content;

    /**
     * 签到任务h5
     */
    public String signupUrl;

    /**
     * 任务签到浮层提示
     */
    public String tipsStr;

    public MissionItemBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.brief);
        dest.writeInt(this.num);
        // Parcel has no boolean write used here, so the flag goes out as one byte: 1 for true and
        // 0 for false.
        dest.writeByte(this.finish ? (byte) 1 : (byte) 0);
        dest.writeString(this.content);
        dest.writeString(this.signupUrl);
        dest.writeString(this.tipsStr);
    }

    /**
     * Reads in the exact write order: int, three strings, int, byte, three strings. Reordering one
     * side without the other would not fail, because the strings share one type; their values
     * would silently land in the wrong fields.
     */
    public MissionItemBean(Parcel in) {
        this.id = in.readInt();
        this.type = in.readString();
        this.title = in.readString();
        this.brief = in.readString();
        this.num = in.readInt();
        // Any nonzero byte reads back as true, so the 1 written above round-trips.
        this.finish = in.readByte() != 0;
        this.content = in.readString();
        this.signupUrl = in.readString();
        this.tipsStr = in.readString();
    }

    public static final Parcelable.Creator<MissionItemBean> CREATOR = new Parcelable.Creator<MissionItemBean>() {
        @Override
        public MissionItemBean createFromParcel(Parcel source) {
            return new MissionItemBean(source);
        }

        @Override
        public MissionItemBean[] newArray(int size) {
            return new MissionItemBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
