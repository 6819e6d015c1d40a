/*
 * Holds one banner's content, routing and share data. Through LooperItemData it supplies a cover
 * image and title to the looping banner view, and it crosses component boundaries through a
 * Parcel. writeToParcel and the Parcel constructor must keep identical order and types. Because
 * shareTitle is never written, it is null after a round trip.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import cn.org.dalrifen.solterex.view.customview.looperview.LooperItemData;

public class BannerBean implements Parcelable, LooperItemData {

    public long advertsId;

    /** Banner kind: 1 video, 3 article (VideoLooperAdapter shows its topic tag), 10 subject. */
    public int type;

    public long typeId;

    public int subjectType;

    public int contentType;

    public String title;

    public String coverUrl;

    public String content;

    public String routerUrl;

    public String target;//外链

    public String shareUrl;

    public String shareImg;

    public String shareTitle;

    public String sharePic;

    public String shareBrief;

    public BannerBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Order differs from declaration: typeId comes first, advertsId sits in the middle and type
     * comes last. The constructor reads exactly this sequence, so any change must be made in both
     * places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(typeId);
        dest.writeString(title);
        dest.writeString(coverUrl);
        dest.writeInt(contentType);
        dest.writeInt(subjectType);
        dest.writeString(target);
        dest.writeLong(advertsId);
        dest.writeString(shareUrl);
        dest.writeString(shareBrief);
        dest.writeString(sharePic);
        dest.writeString(shareImg);
        dest.writeString(content);
        dest.writeString(routerUrl);
        dest.writeInt(type);
    }

    /**
     * Mirrors writeToParcel field for field; shareTitle has no slot, so it keeps its default null.
     */
    public BannerBean(Parcel in) {
        typeId = in.readLong();
        title = in.readString();
        coverUrl = in.readString();
        contentType = in.readInt();
        subjectType = in.readInt();
        target = in.readString();
        advertsId = in.readLong();
        shareUrl = in.readString();
        shareBrief = in.readString();
        sharePic = in.readString();
        shareImg = in.readString();
        content = in.readString();
        routerUrl = in.readString();
        type = in.readInt();
    }

    /**
     * The looper view gets its image from coverUrl, so a null coverUrl reaches that view
     * unchanged.
     */
    @Override
    public String getLooperItemImage() {
        return coverUrl;
    }

    /**
     * Returns title as the looper's caption, with no formatting.
     */
    @Override
    public CharSequence getLooperItemTitle() {
        return title;
    }

    /**
     * Android's Parcel machinery uses this CREATOR to rebuild banners from a Parcel.
     */
    public static final Creator<BannerBean> CREATOR = new Creator<BannerBean>() {
        @Override
        public BannerBean createFromParcel(Parcel in) {
            return new BannerBean(in);
        }

        @Override
        public BannerBean[] newArray(int size) {
            return new BannerBean[size];
        }
    };
}
