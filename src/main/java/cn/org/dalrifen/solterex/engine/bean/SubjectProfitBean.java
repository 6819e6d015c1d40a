/*
 * Carries one subject's ID, name, start time and two money amounts as a Parcelable with no derived
 * state. writeToParcel and the Parcel constructor must keep the same field order: ID, name, start
 * time, moneyGrant, then moneyTicket.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SubjectProfitBean implements Parcelable{

	public long subjectID;
	public String subjectName;
	public long startTime;
	public int moneyGrant;
	public int moneyTicket;

	public SubjectProfitBean() {

	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.subjectID);
		dest.writeString(this.subjectName);
		dest.writeLong(this.startTime);
		dest.writeInt(this.moneyGrant);
		dest.writeInt(this.moneyTicket);
	}

	public static final Parcelable.Creator<SubjectProfitBean> CREATOR = new Parcelable.Creator<SubjectProfitBean>() {
		@Override
		public SubjectProfitBean createFromParcel(Parcel source) {
			return new SubjectProfitBean(source);
		}

		@Override
		public SubjectProfitBean[] newArray(int size) {
			return new SubjectProfitBean[size];
		}
	};

	/**
	 * Fills the fields in write order; CREATOR calls this for each bean the platform unmarshals.
	 */
	protected SubjectProfitBean(Parcel in) {
		this.subjectID = in.readLong();
		this.subjectName = in.readString();
		this.startTime = in.readLong();
		this.moneyGrant = in.readInt();
		this.moneyTicket = in.readInt();
	}
}
