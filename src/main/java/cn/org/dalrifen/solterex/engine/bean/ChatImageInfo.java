/*
 * Tracks one chat image through its local original path, compressed copy, server path and pixel
 * size. It is parcelled in a fixed order that the Parcel constructor mirrors, and CREATOR rebuilds
 * it for Android.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatImageInfo implements Parcelable {
    public String originalPath;
    public String compressPath;
    public String serverPath;
    /**
     * Pixel dimensions; they stay 0 until something assigns them.
     */
    public int width, height;

    public ChatImageInfo() {
    }

    /**
     * Lists the paths and size but leaves out serverPath, so logs of this object do not show the
     * server location.
     */
    @Override
    public String toString() {
        return "ChatImageInfo{" +
                "originalPath='" + originalPath + '\'' +
                ", compressPath='" + compressPath + '\'' +
                ", width=" + width +
                ", height=" + height +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Three strings, then width and height as ints; the constructor must read the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalPath);
        dest.writeString(compressPath);
        dest.writeString(serverPath);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    /**
     * Reads in writeToParcel's exact order, including serverPath, even though toString omits it.
     */
    public ChatImageInfo(Parcel in) {
        originalPath = in.readString();
        compressPath = in.readString();
        serverPath = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    public static final Creator<ChatImageInfo> CREATOR = new Creator<ChatImageInfo>() {
        @Override
        public ChatImageInfo createFromParcel(Parcel in) {
            return new ChatImageInfo(in);
        }

        @Override
        public ChatImageInfo[] newArray(int size) {
            return new ChatImageInfo[size];
        }
    };
}
