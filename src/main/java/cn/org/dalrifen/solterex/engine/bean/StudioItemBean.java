/*
 * Carries one studio's profile, share texts and grant settings between Android components through
 * a Parcel. Identity rests only on innerStudioID: equals compares it, and hashCode hashes it and
 * caches the result, so two beans with the same ID but different text are equal. writeToParcel and
 * the Parcel constructor move the same fields in the same order, including the cached hash, and
 * CREATOR links them to the platform's unmarshalling.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudioItemBean implements Parcelable{

	public long innerStudioID;
	public String name;
	public String head;
	public String intro;
	public int fanNum;
	public int isConcern;
	public int studioRole;
	public String shareImg;
	public String shareTitle;
	public String shareBrief;
	public String wechatUrl;
	public String otherUrl;
	public String grantIntro;
	public int grantRatio;
	
	/**
	 * Cached hash, where 0 means not yet computed; it is also copied through the Parcel, so a
	 * rebuilt bean keeps it.
	 */
	private volatile int hashCode;

	public StudioItemBean() {

	}

	/**
	 * Sets only name, intro and isConcern; innerStudioID stays 0, so all beans built this way are
	 * equal to one another.
	 */
	public StudioItemBean(String name, String intro, int isConcern) {
		this.name = name;
		this.intro = intro;
		this.isConcern = isConcern;
	}

	@Override
	public boolean equals(Object o) {
		return (o instanceof StudioItemBean) && (((StudioItemBean) o).innerStudioID == this.innerStudioID);
	}

	@Override
	public int hashCode() {
		if (hashCode == 0) {

			int result = 961;
			// Folds the 64-bit ID into 32 bits by XOR of its halves. ID 5 gives 5 and a hash of
			// 966, while ID 4294967297 gives 0 and a hash of 961. A total of 0 is recomputed on
			// every call.
			result = result + (int) (this.innerStudioID ^ (this.innerStudioID >>> 32));
			hashCode = result;
		}
		return hashCode;
	}

	@Override
	public String toString() {
		return "StudioItemBean{" +
				"innerStudioID=" + innerStudioID +
				", name='" + name + '\'' +
				", head='" + head + '\'' +
				", intro='" + intro + '\'' +
				", fanNum=" + fanNum +
				", isConcern=" + isConcern +
				", studioRole=" + studioRole +
				", shareImg='" + shareImg + '\'' +
				", shareTitle='" + shareTitle + '\'' +
				", shareBrief='" + shareBrief + '\'' +
				", shareUrl='" + wechatUrl + '\'' +
				", otherUrl='" + otherUrl + '\'' +
				", hashCode=" + hashCode +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The field order here must match the Parcel constructor exactly, so a new field has to be
		// added at the same place in both.
		dest.writeLong(this.innerStudioID);
		dest.writeString(this.name);
		dest.writeString(this.head);
		dest.writeString(this.intro);
		dest.writeInt(this.fanNum);
		dest.writeInt(this.isConcern);
		dest.writeInt(this.studioRole);
		dest.writeString(this.shareImg);
		dest.writeString(this.shareTitle);
		dest.writeString(this.shareBrief);
		dest.writeString(this.wechatUrl);
		dest.writeString(this.otherUrl);
		dest.writeString(this.grantIntro);
		dest.writeInt(this.grantRatio);
		dest.writeInt(this.hashCode);
	}

	public static final Parcelable.Creator<StudioItemBean> CREATOR = new Parcelable.Creator<StudioItemBean>() {
		@Override
		public StudioItemBean createFromParcel(Parcel source) {
			return new StudioItemBean(source);
		}

		@Override
		public StudioItemBean[] newArray(int size) {
			return new StudioItemBean[size];
		}
	};

	protected StudioItemBean(Parcel in) {
		this.innerStudioID = in.readLong();
		this.name = in.readString();
		this.head = in.readString();
		this.intro = in.readString();
		this.fanNum = in.readInt();
		this.isConcern = in.readInt();
		this.studioRole = in.readInt();
		this.shareImg = in.readString();
		this.shareTitle = in.readString();
		this.shareBrief = in.readString();
		this.wechatUrl = in.readString();
		this.otherUrl = in.readString();
		this.grantIntro = in.readString();
		this.grantRatio = in.readInt();
		this.hashCode = in.readInt();
	}
}
