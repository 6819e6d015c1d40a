/*
 * Parcelable record for one board-notes entry: action type, its data, the time it appears and a
 * URL.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 一条板书内容的实体
 */
public class ActionsBean implements Parcelable {


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order is string, string, int, string, and the Parcel constructor must read exactly
        // this order. A Parcel carries no field names, so a mismatch shifts every later value.
        dest.writeString(this.action);
        dest.writeString(this.actionData);
        dest.writeInt(this.actionTime);
        dest.writeString(this.url);
    }

    /**
     * Public no-arg constructor so callers can fill the public fields directly.
     */
    public ActionsBean() {
    }

    protected ActionsBean(Parcel in) {
        this.action = in.readString();
        this.actionData = in.readString();
        this.actionTime = in.readInt();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<ActionsBean> CREATOR = new Parcelable.Creator<ActionsBean>() {
        @Override
        public ActionsBean createFromParcel(Parcel source) {
            return new ActionsBean(source);
        }

        @Override
        public ActionsBean[] newArray(int size) {
            return new ActionsBean[size];
        }
    };

    //动作类型
    public String action;

    //内容
    public String actionData;
    //板书出现的时间
    public int actionTime;

    //url地址
    public String url;
}
