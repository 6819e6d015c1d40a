/*
 * Holds one studio's display and share data as public fields and moves it across Android Parcels.
 * writeToParcel and the Parcel constructor handle the same fields in the same order, and CREATOR
 * hands that constructor to the framework. Change all three together, because a field added to
 * only one side shifts every later read.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class StudioInfoBean implements Parcelable {

	//工作室id
	public long studioId;
	//工作室标题
	public String studioTitle;
	//工作室图
	public String studioImg;
	//工作室简介
	public String studioIntro;
	//开始时间
	public long startTime;
	//订阅人数
	public int fansNum;
	//课程数量
	public int subjectNum;
	//是否关注(订阅)
	public boolean isFans;
	//分享图
	public String shareImg;
	//分享标题
	public String shareTitle;
	//分享简介
	public String shareBrief;
	//分享路径
	public String shareUrl;
	//角色
	public int studioRole;

	/**
	 * These six fields have no comment here; they go into the parcel after studioRole, in
	 * declaration order.
	 */
	public String userName;
	public int miniprogramType;
	public String path;
	public boolean withShareTicket;
	public String webpageUrl;
	public String hdImageUrl;

	public StudioInfoBean() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.studioId);
		dest.writeString(this.studioTitle);
		dest.writeString(this.studioImg);
		dest.writeString(this.studioIntro);
		dest.writeLong(this.startTime);
		dest.writeInt(this.fansNum);
		dest.writeInt(this.subjectNum);
		// The flag is written as one byte, 1 or 0, and the constructor turns any non-zero byte
		// back into true.
		dest.writeByte(this.isFans ? (byte) 1 : (byte) 0);
		dest.writeString(this.shareImg);
		dest.writeString(this.shareTitle);
		dest.writeString(this.shareBrief);
		dest.writeString(this.shareUrl);
		dest.writeInt(this.studioRole);
		dest.writeString(this.userName);
		dest.writeInt(this.miniprogramType);
		dest.writeString(this.path);
		dest.writeByte(this.withShareTicket ? (byte) 1 : (byte) 0);
		dest.writeString(this.webpageUrl);
		dest.writeString(this.hdImageUrl);
	}

	/**
	 * Reads values in exactly the order writeToParcel wrote them, and a string written as null
	 * comes back null.
	 */
	public StudioInfoBean(Parcel in) {
		this.studioId = in.readLong();
		this.studioTitle = in.readString();
		this.studioImg = in.readString();
		this.studioIntro = in.readString();
		this.startTime = in.readLong();
		this.fansNum = in.readInt();
		this.subjectNum = in.readInt();
		this.isFans = in.readByte() != 0;
		this.shareImg = in.readString();
		this.shareTitle = in.readString();
		this.shareBrief = in.readString();
		this.shareUrl = in.readString();
		this.studioRole = in.readInt();
		this.userName = in.readString();
		this.miniprogramType = in.readInt();
		this.path = in.readString();
		this.withShareTicket = in.readByte() != 0;
		this.webpageUrl = in.readString();
		this.hdImageUrl = in.readString();
	}

	public static final Parcelable.Creator<StudioInfoBean> CREATOR = new Parcelable.Creator<StudioInfoBean>() {
		@Override
		public StudioInfoBean createFromParcel(Parcel source) {
			return new StudioInfoBean(source);
		}

		@Override
		public StudioInfoBean[] newArray(int size) {
			return new StudioInfoBean[size];
		}
	};
}
