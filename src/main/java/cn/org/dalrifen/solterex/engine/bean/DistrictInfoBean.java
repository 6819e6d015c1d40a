/*
 * Holds one district's id and name as a ListItem entry that can also travel inside an Android
 * Parcel.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public class DistrictInfoBean implements ListItem, Parcelable {
    public int dstid;
    public String name;

    @Override
    public int getType() {
        // Type code 3 marks a district, next to ProvinceInfoBean's 1 and CityInfoBean's 2.
        return 3;
    }

    @NotNull
    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getItemId() {
        // List code that reads getItemId gets dstid.
        return dstid;
    }

    public DistrictInfoBean(String name, int dstid) {
        this.dstid = dstid;
        this.name = name;
    }

    public DistrictInfoBean() {
    }

    public static final Creator<DistrictInfoBean> CREATOR = new Creator<DistrictInfoBean>() {

        @Override
        public DistrictInfoBean createFromParcel(Parcel source) {
            return new DistrictInfoBean(source);
        }

        @Override
        public DistrictInfoBean[] newArray(int size) {
            return new DistrictInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dstid);
        dest.writeString(name);
    }

    public DistrictInfoBean(Parcel source) {
        dstid = source.readInt();
        name = source.readString();
    }
}
