/*
 * Holds an image path and a display size. The size is either given directly or derived by
 * shrinking the source size under a maximum box with one integer sampling factor. Only the path
 * and the scaled size go into a Parcel, and equality compares paths alone.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Description: 图片封装类
 */
public class ImageInfoBean implements Parcelable {

    public String path;
    public int scaleWidth;
    public int scaleHeight;
    private int maxWidth;
    private int maxHeight;

    public ImageInfoBean(String path) {
        this.path = path;
    }

    /**
     * Uses one factor for both sides so the aspect ratio is kept. For example, 1000x600 into a
     * 400x400 box gives samplingX 1000/400+1=3 and samplingY 600/400+1=2, so the factor is 3 and
     * the result is 333x200. When both sides are below their limits the factor is 1 and the size
     * is kept. maxWidth and maxHeight must be above zero, or the integer division throws.
     */
    public final void scaleToFit(int width, int height) {
        int samplingX = width / maxWidth + 1;
        int samplingY = height / maxHeight + 1;
        int sampling = samplingX > samplingY ? samplingX : samplingY;
        scaleWidth = width / sampling;
        scaleHeight = height / sampling;
    }

    public ImageInfoBean(String path, int scaleWidth, int scaleHeight) {
        this.path = path;
        this.scaleWidth = scaleWidth;
        this.scaleHeight = scaleHeight;
    }
    public ImageInfoBean(String path, int width, int height, int maxWidth, int maxHeight) {
        this.path = path;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        // The limits must be assigned before this call, since scaleToFit divides by them.
        scaleToFit(width, height);
    }

    /**
     * The max limits are not parcelled, so they stay zero on an object built here.
     */
    public ImageInfoBean(Parcel in) {
        this.path = in.readString();
        this.scaleWidth = in.readInt();
        this.scaleHeight = in.readInt();
    }

    public static final Creator<ImageInfoBean> CREATOR = new Creator<ImageInfoBean>() {
        @Override
        public ImageInfoBean createFromParcel(Parcel source) {
            return new ImageInfoBean(source);
        }

        @Override
        public ImageInfoBean[] newArray(int size) {
            return new ImageInfoBean[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        // Two beans are equal when their paths match; a null path on this object throws
        // NullPointerException here.
        if (obj instanceof ImageInfoBean) {
            return path.equals(((ImageInfoBean)obj).path);
        } else {
            return false;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeInt(this.scaleWidth);
        dest.writeInt(this.scaleHeight);
    }
}
