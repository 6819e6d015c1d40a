/*
 * Describes a master or host person and carries the record through Gson and Android Parcels.
 * equals and hashCode both use only typeId, so two beans with the same typeId but different names
 * count as equal. The cached hash travels with the Parcel.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class MasterInfoBean implements Parcelable {
    public long typeId;
    public String name;
    public String title;
    public String department;//科室
    public String hospital;
    public String introduce;
    /**
     * Either the JSON key headUrl or img fills this field, and Gson writes it out as headUrl.
     */
    @SerializedName(value = "headUrl", alternate = {"img"})
    public String headUrl;
    /**
     * Cached hash; 0 means not computed yet, so a hash that happens to be 0 is computed again on
     * each call.
     */
    private volatile int hashCode;

    @Override
    public boolean equals(Object o) {
        if (o instanceof MasterInfoBean) {
            MasterInfoBean other = (MasterInfoBean) o;
            return other.typeId == typeId;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int hash = this.hashCode;
        if (hash == 0) {
            hash = 31;
            long id = this.typeId;
            // Folds the 64-bit id into 32 bits; for typeId 5 the result is 31*31 + 5 = 966.
            hash = 31 * hash + (int) (id ^ id >>> 32);
            this.hashCode = hash;
        }

        return hash;
    }

    public MasterInfoBean() {
    }

    public static final Parcelable.Creator<MasterInfoBean> CREATOR = new Parcelable.Creator<MasterInfoBean>() {

        @Override
        public MasterInfoBean createFromParcel(Parcel source) {
            return new MasterInfoBean(source);
        }

        @Override
        public MasterInfoBean[] newArray(int size) {
            return new MasterInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(typeId);
        dest.writeString(name);
        dest.writeString(title);
        dest.writeString(department);
        dest.writeString(hospital);
        dest.writeString(introduce);
        dest.writeString(headUrl);
        dest.writeInt(hashCode);
    }

    public MasterInfoBean(Parcel source) {
        typeId = source.readLong();
        name = source.readString();
        title = source.readString();
        department = source.readString();
        hospital = source.readString();
        introduce = source.readString();
        headUrl = source.readString();
        hashCode = source.readInt();
    }

}
