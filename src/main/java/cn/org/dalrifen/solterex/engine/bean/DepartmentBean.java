/*
 * Represents a department, identified by dptid within category catid, with a name. equals and
 * hashCode depend only on those two ids, and hashCode caches its result. The bean parcels as a
 * long, a string, then a long.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class DepartmentBean implements Parcelable {

    public long dptid;//科室id

    public long catid;//科室分类id

    public String name;//科室名称

    public long getCatid() {
        return catid;
    }

    public long getDptid() {
        return dptid;
    }

    public String getName() {
        return name;
    }

    public void setCatid(long catid) {
        this.catid = catid;
    }

    public void setDptid(long dptid) {
        this.dptid = dptid;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * catid stays 0 here, so two departments with the same dptid created this way are equal
     * whatever their names.
     */
    public DepartmentBean(long dptid, String name) {
        this.dptid = dptid;
        this.name = name;
    }

    /**
     * Caches hashCode; 0 means not yet computed.
     */
    private volatile int hashCode = 0;

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof DepartmentBean) {
            // The name is ignored: departments with equal dptid and catid are equal even when
            // named differently.
            return this.dptid == ((DepartmentBean) obj).dptid && this.catid == ((DepartmentBean) obj).catid;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The cached value is computed once; later setDptid or setCatid calls leave it unchanged.
        // If the formula itself yields 0, it is recomputed on every call.
        if (hashCode == 0) {
            final int prime = 31;
            int result = prime;
            // Each long is folded to an int by XORing its high and low halves. For example, dptid
            // 5 and catid 2 give 31*31+5=966, then 31*966+2=29948.
            result = prime * result + (int) (dptid ^ (dptid >>> 32));
            result = prime * result + (int) (catid ^ (catid >>> 32));
            hashCode = result;
        }
        return hashCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The name sits between the two longs; the constructor reads dptid, then name, then catid
        // to match.
        dest.writeLong(dptid);
        dest.writeString(name);
        dest.writeLong(catid);
    }

    public DepartmentBean(Parcel in) {
        dptid = in.readLong();
        name = in.readString();
        catid = in.readLong();
    }

    public static final Creator<DepartmentBean> CREATOR = new Creator<DepartmentBean>() {
        @Override
        public DepartmentBean createFromParcel(Parcel in) {
            return new DepartmentBean(in);
        }

        @Override
        public DepartmentBean[] newArray(int size) {
            return new DepartmentBean[size];
        }
    };
}
