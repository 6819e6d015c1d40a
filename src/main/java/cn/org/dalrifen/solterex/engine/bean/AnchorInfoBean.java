/*
 * Parcelable anchor made of a title and the time it appears.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

//锚点实体
public class AnchorInfoBean implements Parcelable {


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Title is written before time, and the Parcel constructor reads them back in that order.
        // Swapping only one side would read the int where string data sits and garble both values.
        dest.writeString(this.title);
        dest.writeInt(this.time);
    }

    public AnchorInfoBean() {
    }

    protected AnchorInfoBean(Parcel in) {
        this.title = in.readString();
        this.time = in.readInt();
    }

    public static final Parcelable.Creator<AnchorInfoBean> CREATOR = new Parcelable.Creator<AnchorInfoBean>() {
        @Override
        public AnchorInfoBean createFromParcel(Parcel source) {
            return new AnchorInfoBean(source);
        }

        @Override
        public AnchorInfoBean[] newArray(int size) {
            return new AnchorInfoBean[size];
        }
    };

    //锚点标题
    public String title;
    //锚点出现时间
    public int time;
}
