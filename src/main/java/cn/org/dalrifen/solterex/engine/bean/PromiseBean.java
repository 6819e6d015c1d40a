/*
 * Holds a recommendation statement's title and brief and parcels the two strings in that order.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 推荐声明实体
 *
 */
public class PromiseBean implements Parcelable {

    public String title;//推荐声明标题
    public String brief;//推荐声明简述

    /**
     * With no no-arg constructor, code must supply both strings or rebuild the bean from a Parcel.
     */
    public PromiseBean(String title, String brief) {
        this.title = title;
        this.brief = brief;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.brief);
    }

    /**
     * Reads title then brief, the order writeToParcel writes them.
     */
    public PromiseBean(Parcel in) {
        this.title = in.readString();
        this.brief = in.readString();
    }

    public static final Parcelable.Creator<PromiseBean> CREATOR = new Parcelable.Creator<PromiseBean>() {
        @Override
        public PromiseBean createFromParcel(Parcel source) {
            return new PromiseBean(source);
        }

        @Override
        public PromiseBean[] newArray(int size) {
            return new PromiseBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
