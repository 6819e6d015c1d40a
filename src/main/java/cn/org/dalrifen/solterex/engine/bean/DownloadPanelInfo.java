/*
 * Carries what a download panel needs (a catalog list, the shared base info of a video or series,
 * a type and a position) and moves it between Android components as a Parcel. writeToParcel and
 * the Parcel constructor must keep the same field order: list, baseInfo, type, currentPos.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 下载面板信息体
 */
public class DownloadPanelInfo implements Parcelable {

    public final static int TYPE_VIDEO = 1;
    public final static int TYPE_SERIES = 2;

    public List<TDownloadVideoCatalogTable> list;
    public DownloadVideoBase baseInfo;
    /**
     * Holds TYPE_VIDEO (1) or TYPE_SERIES (2) by the constants above; nothing here enforces that
     * range.
     */
    public int type;

    public int currentPos;

    public DownloadPanelInfo() {
        // Starts at -1, so a fresh panel holds no valid list index until a caller sets one.
        currentPos = -1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(list);
        dest.writeParcelable(this.baseInfo, flags);
        dest.writeInt(this.type);
        dest.writeInt(this.currentPos);
    }

    public DownloadPanelInfo(Parcel in) {
        // A null list written by writeTypedList comes back as null here, not as an empty list.
        this.list = in.createTypedArrayList(TDownloadVideoCatalogTable.CREATOR);
        this.baseInfo = in.readParcelable(DownloadVideoBase.class.getClassLoader());
        this.type = in.readInt();
        this.currentPos = in.readInt();
    }

    public static final Creator<DownloadPanelInfo> CREATOR = new Creator<DownloadPanelInfo>() {
        @Override
        public DownloadPanelInfo createFromParcel(Parcel source) {
            return new DownloadPanelInfo(source);
        }

        @Override
        public DownloadPanelInfo[] newArray(int size) {
            return new DownloadPanelInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
