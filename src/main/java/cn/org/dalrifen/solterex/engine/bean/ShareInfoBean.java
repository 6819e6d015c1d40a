/*
 * Describes what a share action offers and what it shares: a flag for each share target, the
 * title, brief, link and image, and also a point count, a source type, an id and a response tag.
 * Each setter returns this, so a caller can chain several of them in one expression. The object
 * can be passed between Android components as a Parcelable, and the Parcel constructor reads
 * fields in the order writeToParcel writes them.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class ShareInfoBean implements Parcelable{
    /**
     * Every target starts enabled except hasStationItem, so a caller only has to switch off the
     * targets it does not want.
     */
    public boolean hasWeChatItem = true;
    public boolean hasWeChatCircleItem = true;
    public boolean hasQQItem = true;
    public boolean hasQQZoneItem = true;
    public boolean hasStationItem = false;
    public boolean hasCopyItem = true;
    public int sharePoint;
    public String shareTitle;
    public String shareBrief;
    public String shareUrl;
    /**
     * Starts at a fixed default image address, so a share has a picture even when setShareImg is
     * never called.
     */
    public String shareImg = "http://img.example/www/doctor.png";
    public int fromType;
    public long id;
    public String sharerResponseTag;

    public ShareInfoBean(){
    }
    /**
     * Like the other setters, it assigns the field and returns the same object, so calls such as
     * setShareTitle(t).setShareUrl(u) can be chained.
     */
    public ShareInfoBean setHasWeChatCircleItem(boolean hasWeChatCircleItem) {
        this.hasWeChatCircleItem = hasWeChatCircleItem;
        return this;
    }

    public ShareInfoBean setHasWeChatItem(boolean hasWeChatItem) {
        this.hasWeChatItem = hasWeChatItem;
        return this;
    }

    public ShareInfoBean setHasQQItem(boolean hasQQItem) {
        this.hasQQItem = hasQQItem;
        return this;
    }

    public ShareInfoBean setHasQQZoneItem(boolean hasQQZoneItem) {
        this.hasQQZoneItem = hasQQZoneItem;
        return this;
    }

    public ShareInfoBean setHasStationItem(boolean hasStationItem) {
        this.hasStationItem = hasStationItem;
        return this;
    }

    public ShareInfoBean setHasCopyItem(boolean hasCopyItem) {
        this.hasCopyItem = hasCopyItem;
        return this;
    }

    public ShareInfoBean setSharePoint(int sharePoint) {
        this.sharePoint = sharePoint;
        return this;
    }

    public ShareInfoBean setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
        return this;
    }

    public ShareInfoBean setShareBrief(String shareBrief) {
        this.shareBrief = shareBrief;
        return this;
    }

    public ShareInfoBean setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        return this;
    }

    /**
     * TextUtils.isEmpty treats both null and an empty string as empty, so setShareImg(null) or
     * setShareImg("") restores the default address instead of clearing the image.
     */
    public ShareInfoBean setShareImg(String shareImg) {
        if (TextUtils.isEmpty(shareImg)){
            this.shareImg = "http://img.example/www/doctor.png";
        }else {
            this.shareImg = shareImg;
        }
        return this;
    }

    public ShareInfoBean setFromType(int fromType) {
        this.fromType = fromType;
        return this;
    }

    public ShareInfoBean setId(long id) {
        this.id = id;
        return this;
    }

    public ShareInfoBean setSharerResponseTag(String sharerResponseTag) {
        this.sharerResponseTag = sharerResponseTag;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean becomes one byte, 1 or 0, in the same order in which the Parcel constructor
        // reads them back.
        dest.writeByte((byte) (hasWeChatItem ? 1 : 0));
        dest.writeByte((byte) (hasWeChatCircleItem ? 1 : 0));
        dest.writeByte((byte) (hasQQItem ? 1 : 0));
        dest.writeByte((byte) (hasQQZoneItem ? 1 : 0));
        dest.writeByte((byte) (hasStationItem ? 1 : 0));
        dest.writeByte((byte) (hasCopyItem ? 1 : 0));
        dest.writeInt(sharePoint);
        dest.writeString(shareTitle);
        dest.writeString(shareBrief);
        dest.writeString(shareUrl);
        dest.writeString(shareImg);
        dest.writeInt(fromType);
        dest.writeLong(id);
        dest.writeString(sharerResponseTag);
    }

    /**
     * Takes shareImg exactly as it was read, without the empty check in setShareImg, so the
     * written string is restored unchanged.
     */
    protected ShareInfoBean(Parcel in) {
        hasWeChatItem = in.readByte() != 0;
        hasWeChatCircleItem = in.readByte() != 0;
        hasQQItem = in.readByte() != 0;
        hasQQZoneItem = in.readByte() != 0;
        hasStationItem = in.readByte() != 0;
        hasCopyItem = in.readByte() != 0;
        sharePoint = in.readInt();
        shareTitle = in.readString();
        shareBrief = in.readString();
        shareUrl = in.readString();
        shareImg = in.readString();
        fromType = in.readInt();
        id = in.readLong();
        sharerResponseTag = in.readString();
    }

    /**
     * Declared last, but it is used in the usual way: the framework calls createFromParcel, which
     * passes the Parcel to the protected constructor.
     */
    public static final Creator<ShareInfoBean> CREATOR = new Creator<ShareInfoBean>() {
        @Override
        public ShareInfoBean createFromParcel(Parcel in) {
            return new ShareInfoBean(in);
        }

        @Override
        public ShareInfoBean[] newArray(int size) {
            return new ShareInfoBean[size];
        }
    };
}
