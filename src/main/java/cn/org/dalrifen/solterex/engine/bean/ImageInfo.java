/*
 * A mutable holder that also implements Parcelable. The four-argument constructor fills every
 * field, and the parcel constructor rebuilds an object from what writeToParcel wrote.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image of a comment, reply or PPT page: its server address, the local (compressed) file
 * while it is not yet uploaded, and its size in pixels.
 */
public class ImageInfo implements Parcelable {
    public String url;
    public String localUrl;
    public int width;
    public int height;

    public ImageInfo() {
    }

    public ImageInfo(String url, String localUrl, int width, int height) {
        this.url = url;
        this.localUrl = localUrl;
        this.width = width;
        this.height = height;
    }

    /**
     * Reads url, localUrl, width and height in the order writeToParcel writes them. Changing one
     * side alone misreads every later field.
     */
    protected ImageInfo(Parcel in) {
        url = in.readString();
        localUrl = in.readString();
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString carries null, so an image whose localUrl is null comes back with
        // null.
        dest.writeString(url);
        dest.writeString(localUrl);
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageInfo> CREATOR = new Creator<ImageInfo>() {
        @Override
        public ImageInfo createFromParcel(Parcel in) {
            return new ImageInfo(in);
        }

        @Override
        public ImageInfo[] newArray(int size) {
            return new ImageInfo[size];
        }
    };
}
