/*
 * Extends the base expert info with id, type, avatar, department and title. Parceling chains to
 * the base class, so the base strings come first in the stream.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 搜索专家/推荐专家 返回的数据实体
 *
 */
public class ProfessionalInfo extends ProfessionalBaseInfo implements
        Parcelable {

    public long masterId;//专家唯一标识

    public int type;//专家类型

    public String headUrl;//头像链接

    public String department;//科室

    public String title;//头衔

    public ProfessionalInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields must be written first because the Parcel constructor calls super(in) before
        // reading masterId.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.masterId);
        dest.writeInt(this.type);
        dest.writeString(this.headUrl);
        dest.writeString(this.department);
        dest.writeString(this.title);
    }

    /**
     * After the base strings it reads a long, an int and three strings, matching writeToParcel
     * exactly.
     */
    public ProfessionalInfo(Parcel in) {
        super(in);
        this.masterId = in.readLong();
        this.type = in.readInt();
        this.headUrl = in.readString();
        this.department = in.readString();
        this.title = in.readString();
    }

    /**
     * Its own CREATOR makes a parcel of this class come back as a ProfessionalInfo with all its
     * fields, not only the two base strings.
     */
    public static final Parcelable.Creator<ProfessionalInfo> CREATOR = new Parcelable.Creator<ProfessionalInfo>() {
        @Override
        public ProfessionalInfo createFromParcel(Parcel source) {
            return new ProfessionalInfo(source);
        }

        @Override
        public ProfessionalInfo[] newArray(int size) {
            return new ProfessionalInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
