/*
 * Base for expert search and recommendation results: holds a name and an organisation and parcels
 * those two strings.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 用来定义搜索专家/推荐专家 返回的基础实体
 *
 */
public class ProfessionalBaseInfo implements Parcelable {

    public String proName;//昵称
    public String proOrg;

    public ProfessionalBaseInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.proName);
        dest.writeString(this.proOrg);
    }

    /**
     * Subclasses call this from their own Parcel constructors before reading their fields, so
     * these two strings must stay first in every subclass parcel.
     */
    public ProfessionalBaseInfo(Parcel in) {
        this.proName = in.readString();
        this.proOrg = in.readString();
    }

    public static final Parcelable.Creator<ProfessionalBaseInfo> CREATOR = new Parcelable.Creator<ProfessionalBaseInfo>() {
        @Override
        public ProfessionalBaseInfo createFromParcel(Parcel source) {
            return new ProfessionalBaseInfo(source);
        }

        @Override
        public ProfessionalBaseInfo[] newArray(int size) {
            return new ProfessionalBaseInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
