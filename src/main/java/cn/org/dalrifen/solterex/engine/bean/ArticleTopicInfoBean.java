/*
 * Carries an article topic's id, title, summary, cover URL and share URL across a Parcel.
 * writeToParcel and the Parcel constructor use the same order, and CREATOR ties them together for
 * Android.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticleTopicInfoBean implements Parcelable {

    public long id;
    public String title;
    public String summary;
    public String coverpicUrl;
    public String shareUrl;

    public ArticleTopicInfoBean() {
    }

    /**
     * Sets only id, title and shareUrl; summary and coverpicUrl stay null and are parcelled as
     * null strings.
     */
    public ArticleTopicInfoBean(long id, String title, String shareUrl) {
        this.id = id;
        this.title = title;
        this.shareUrl = shareUrl;
    }

    /**
     * Must mirror writeToParcel: one long, then four strings in the same order.
     */
    public ArticleTopicInfoBean(Parcel in) {
        id = in.readLong();
        title = in.readString();
        summary = in.readString();
        coverpicUrl = in.readString();
        shareUrl = in.readString();
    }

    public static final Creator<ArticleTopicInfoBean> CREATOR = new Creator<ArticleTopicInfoBean>() {
        @Override
        public ArticleTopicInfoBean createFromParcel(Parcel in) {
            return new ArticleTopicInfoBean(in);
        }

        @Override
        public ArticleTopicInfoBean[] newArray(int size) {
            return new ArticleTopicInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The id goes first as a long, then the four strings in declaration order; the constructor
        // depends on this order.
        dest.writeLong(id);
        dest.writeString(title);
        dest.writeString(summary);
        dest.writeString(coverpicUrl);
        dest.writeString(shareUrl);
    }
}
