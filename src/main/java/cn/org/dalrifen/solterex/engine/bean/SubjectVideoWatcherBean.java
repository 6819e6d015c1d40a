/*
 * Carries course data, including a list of Focus items, across Android Parcels. Writing and
 * reading use an order that differs from the field declarations and starts with liveStatus. Only
 * the pairing of writeToParcel with the Parcel constructor matters, so edit both together.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 课程信息
 */
public class SubjectVideoWatcherBean implements Parcelable {

	//课程id
	public long subjectId;
	//课程类型
	public int subjectType ;
	public int mPPTStatus;
	//课程标题
	public String subjectTitle;
	//课程图片
	public String subjectImg;
	//开播时间
	public long startTime;
	//直播状态
	public int liveStatus;
	//课程通道列表
	public List<Focus> channelList;
	public int fee;
    public String livePullUrl;

	public SubjectVideoWatcherBean() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.liveStatus);
		dest.writeLong(this.startTime);
		dest.writeString(this.subjectImg);
		dest.writeInt(this.mPPTStatus);
		dest.writeInt(this.subjectType);
		dest.writeLong(this.subjectId);
		dest.writeString(this.subjectTitle);
		// The typed list needs Focus to be Parcelable. A null list is written as a marker and read
		// back as null, not as an empty list.
		dest.writeTypedList(this.channelList);
		dest.writeInt(this.fee);
		dest.writeString(this.livePullUrl);
	}

	/**
	 * Mirrors writeToParcel field for field, in the same sequence: liveStatus, startTime,
	 * subjectImg and so on.
	 */
	public SubjectVideoWatcherBean(Parcel in) {
		this.liveStatus = in.readInt();
		this.startTime = in.readLong();
		this.subjectImg = in.readString();
		this.mPPTStatus = in.readInt();
		this.subjectType = in.readInt();
		this.subjectId = in.readLong();
		this.subjectTitle = in.readString();
		this.channelList = in.createTypedArrayList(Focus.CREATOR);
		this.fee = in.readInt();
		this.livePullUrl = in.readString();
	}

	public static final Parcelable.Creator<SubjectVideoWatcherBean> CREATOR = new Parcelable.Creator<SubjectVideoWatcherBean>() {
		@Override
		public SubjectVideoWatcherBean createFromParcel(Parcel source) {
			return new SubjectVideoWatcherBean(source);
		}

		@Override
		public SubjectVideoWatcherBean[] newArray(int size) {
			return new SubjectVideoWatcherBean[size];
		}
	};
}
