/*
 * Holds one city's id and name as a list entry and as a Parcelable, so it can be shown through
 * ListItem and passed between Android components.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import org.jetbrains.annotations.NotNull;

public class CityInfoBean implements ListItem, Parcelable {
    public int ctyid;
    public String name;

    @Override
    public int getType() {
        // Type code 2 sets cities apart from ProvinceInfoBean's 1 and DistrictInfoBean's 3 in the
        // shared ListItem type.
        return 2;
    }

    @NotNull
    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getItemId() {
        return ctyid;
    }

    public CityInfoBean(String name, int ctyid) {
        this.ctyid = ctyid;
        this.name = name;
    }

    public CityInfoBean() {
    }

    public static final Creator<CityInfoBean> CREATOR = new Creator<CityInfoBean>() {

        @Override
        public CityInfoBean createFromParcel(Parcel source) {
            return new CityInfoBean(source);
        }

        @Override
        public CityInfoBean[] newArray(int size) {
            return new CityInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ctyid);
        dest.writeString(name);
    }

    public CityInfoBean(Parcel source) {
        ctyid = source.readInt();
        name = source.readString();
    }
}
