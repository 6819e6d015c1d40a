/*
 * A name and picture pair that can travel as a parcel. writeToParcel writes name then pic, and the
 * parcel constructor reads them back in that order.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A medal shown on a profile: its name and picture.
 */
public class MedalSimpleBean implements Parcelable {
    private String name;
    private String pic;

    public MedalSimpleBean() {
    }

    /**
     * The order must match writeToParcel: name first, then pic. A null written by writeString
     * reads back as null.
     */
    protected MedalSimpleBean(Parcel in) {
        name = in.readString();
        pic = in.readString();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(pic);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android rebuilds parcelled MedalSimpleBean objects through this static CREATOR.
     */
    public static final Creator<MedalSimpleBean> CREATOR = new Creator<MedalSimpleBean>() {
        @Override
        public MedalSimpleBean createFromParcel(Parcel in) {
            return new MedalSimpleBean(in);
        }

        @Override
        public MedalSimpleBean[] newArray(int size) {
            return new MedalSimpleBean[size];
        }
    };
}
