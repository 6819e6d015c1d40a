/*
 * Holds slide-processing counts and a list of image entries, and flattens them into a Parcel for
 * passing between Android components.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PPTInfoBean implements Parcelable {
    public int totalNum;
    public int handleNum;
    public int finish;

    public PPTInfoBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes totalNum, handleNum, finish, then imgs. imgs is declared at the end of the class, but
     * its place in the Parcel is fixed by this method, and the constructor must read it last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.totalNum);
        dest.writeInt(this.handleNum);
        dest.writeInt(this.finish);
        dest.writeTypedList(this.imgs);
    }

    protected PPTInfoBean(Parcel in) {
        this.totalNum = in.readInt();
        this.handleNum = in.readInt();
        this.finish = in.readInt();
        this.imgs = in.createTypedArrayList(ImageInfo.CREATOR);
    }

    public static final Creator<PPTInfoBean> CREATOR = new Creator<PPTInfoBean>() {
        @Override
        public PPTInfoBean createFromParcel(Parcel source) {
            return new PPTInfoBean(source);
        }

        @Override
        public PPTInfoBean[] newArray(int size) {
            return new PPTInfoBean[size];
        }
    };

    public List<ImageInfo> imgs;
}
