/*
 * Holds one list item's image, title, link, brief and share link as five strings and parcels them
 * in that order.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class NewsListBusinessItemBean implements Parcelable {

	public String img;//图片
	public String title;//标题
	public String url;//跳转地址
    public String brief;//简述
    public String shareUrl;//分享链接

	/**
	 * Leaves all five strings null for callers to fill.
	 */
	public NewsListBusinessItemBean() {
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.img);
		dest.writeString(this.title);
		dest.writeString(this.url);
		dest.writeString(this.brief);
		dest.writeString(this.shareUrl);
	}

	/**
	 * The five reads follow the write order. Since every field is a string, a mismatch would not
	 * throw but would put values in the wrong fields.
	 */
	public NewsListBusinessItemBean(Parcel in) {
		this.img = in.readString();
		this.title = in.readString();
		this.url = in.readString();
		this.brief = in.readString();
		this.shareUrl = in.readString();
	}

	public static final Parcelable.Creator<NewsListBusinessItemBean> CREATOR = new Parcelable.Creator<NewsListBusinessItemBean>() {
		@Override
		public NewsListBusinessItemBean createFromParcel(Parcel source) {
			return new NewsListBusinessItemBean(source);
		}

		@Override
		public NewsListBusinessItemBean[] newArray(int size) {
			return new NewsListBusinessItemBean[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
