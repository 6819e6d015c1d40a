/*
 * Holds a province's id, name and directly flag, serves it to lists through ListItem with type
 * code 1, and packs it into Android Parcels.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public class ProvinceInfoBean implements ListItem, Parcelable {
    public String name;
    public int pvcid;
    public int directly;

    public boolean isDirectlyGoverned() {
        // Only the value 1 counts as directly governed; 0 or any other number returns false.
        return directly == 1;
    }

    @Override
    public int getType() {
        return 1;
    }

    @NotNull
    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getItemId() {
        return pvcid;
    }

    /**
     * The directly field keeps its default 0 here, so isDirectlyGoverned returns false until it is
     * set.
     */
    public ProvinceInfoBean(String name, int pvcid) {
        this.pvcid = pvcid;
        this.name = name;
    }

    public ProvinceInfoBean() {
    }

    public static final Creator<ProvinceInfoBean> CREATOR = new Creator<ProvinceInfoBean>() {

        @Override
        public ProvinceInfoBean createFromParcel(Parcel source) {
            return new ProvinceInfoBean(source);
        }

        @Override
        public ProvinceInfoBean[] newArray(int size) {
            return new ProvinceInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(pvcid);
        dest.writeInt(directly);
    }

    public ProvinceInfoBean(Parcel source) {
        name = source.readString();
        pvcid = source.readInt();
        directly = source.readInt();
    }
}
