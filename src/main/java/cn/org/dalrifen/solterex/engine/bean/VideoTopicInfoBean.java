/*
 * Carries a video topic's ID, title, summary and two URLs as a Parcelable. It is created only by
 * the five-argument constructor or the Parcel constructor. The Parcel order is id, title, summary,
 * topUrl, shareUrl, which matches the public constructor's argument order but not the order the
 * fields are declared in.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoTopicInfoBean implements Parcelable{

	public long id;
	public String topUrl;
	public String title;
	public String summary;
	public String shareUrl;

	public VideoTopicInfoBean(long id, String title, String summary, String topUrl, String shareUrl) {
		this.id = id;
		this.title = title;
		this.summary = summary;
		this.topUrl = topUrl;
		this.shareUrl = shareUrl;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(this.id);
		dest.writeString(this.title);
		dest.writeString(this.summary);
		dest.writeString(this.topUrl);
		dest.writeString(this.shareUrl);
	}

	public static final Parcelable.Creator<VideoTopicInfoBean> CREATOR = new Parcelable.Creator<VideoTopicInfoBean>() {
		@Override
		public VideoTopicInfoBean createFromParcel(Parcel source) {
			return new VideoTopicInfoBean(source);
		}

		@Override
		public VideoTopicInfoBean[] newArray(int size) {
			return new VideoTopicInfoBean[size];
		}
	};

	/**
	 * Reads must follow writeToParcel's order field for field.
	 */
	protected VideoTopicInfoBean(Parcel in) {
		this.id = in.readLong();
		this.title = in.readString();
		this.summary = in.readString();
		this.topUrl = in.readString();
		this.shareUrl = in.readString();
	}
}
