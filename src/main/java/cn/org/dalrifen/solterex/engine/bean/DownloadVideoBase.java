/*
 * Plain holder for the id, title, cover, count and description shared by a downloaded video or
 * series, parcelled field by field.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 下载中心,系列 的 视频基础信息
 *
 */
public class DownloadVideoBase implements Parcelable
{

    public long typeId; //视频或者系列的id

    public String title; //名字

    public String coverpicUrl; //封面

    public int totalNum; //总个数

    public String des; //描述

    /**
     * Leaves every field at its default so callers can fill the public fields directly.
     */
    public DownloadVideoBase() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.typeId);
        dest.writeString(this.title);
        dest.writeString(this.coverpicUrl);
        dest.writeInt(this.totalNum);
        dest.writeString(this.des);
    }

    /**
     * Reads in exactly the order writeToParcel writes: long, string, string, int, string. Moving
     * one call in either method shifts every later field.
     */
    public DownloadVideoBase(Parcel in) {
        this.typeId = in.readLong();
        this.title = in.readString();
        this.coverpicUrl = in.readString();
        this.totalNum = in.readInt();
        this.des = in.readString();
    }

    public static final Creator<DownloadVideoBase> CREATOR = new Creator<DownloadVideoBase>() {
        @Override
        public DownloadVideoBase createFromParcel(Parcel source) {
            return new DownloadVideoBase(source);
        }

        @Override
        public DownloadVideoBase[] newArray(int size) {
            return new DownloadVideoBase[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
