/*
 * Describes one downloadable video item that is both an ORMLite row in the
 * TDownloadVideoCatalogTable table and an Android Parcelable. Fields marked DatabaseField are
 * saved under their given column names, while speed, cachePlayPath, isPay and isWatch live only in
 * memory. The parcel carries a different subset: it includes those in-memory fields except speed,
 * but leaves out offlineToReport and isStudyCompleted, so those two come back false after a parcel
 * round trip. Two items count as equal when they share downloadId and catalogId.
 */
package cn.org.dalrifen.solterex.engine.bean;

import app.model.SelectableItem;

import android.os.Parcel;
import android.os.Parcelable;

import cn.org.dalrifen.solterex.DSApplication;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TDownloadVideoCatalogTable")
public class TDownloadVideoCatalogTable extends SelectableItem implements Parcelable{
    /**
     * The database generates this value on insert, so a new object holds 0 until ORMLite assigns
     * it.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    public long id;
    @DatabaseField(columnName = "t_download_id")
    public long downloadId;
    @DatabaseField(columnName = "catalogId")
    public String catalogId;
    @DatabaseField(columnName = "typeId")
    public long typeId;
    @DatabaseField(columnName = "type",defaultValue = "1")
    public int type = 1;
    @DatabaseField(columnName = "coverpicUrl")
    public String coverpicUrl;
    @DatabaseField(columnName = "fileSize")
    public String fileSize;
    @DatabaseField(columnName = "title")
    public String title;
    @DatabaseField(columnName = "downUrl")
    public String downUrl;
    /**
     * Initializers such as this one, along with type = 1, start = 0 and length = -1, match the
     * column defaults, so new objects and rows inserted without the value agree.
     */
    @DatabaseField(columnName = "downLoadState",defaultValue = "0")
    public int downLoadState = 0; // 下载状态
    /** 下载速度 */
    public String speed;
    /** 下载开始的位置 */
    @DatabaseField(columnName = "start" ,defaultValue = "0")
    public long start = 0;
    /** 下载结束位置 */
    @DatabaseField(columnName = "end")
    public long end;
    /** 下载的总大小 */
    @DatabaseField(columnName = "length",defaultValue = "-1")
    public long length = -1;
    /** 已完成下载的大小 */
    @DatabaseField(columnName = "finished",defaultValue = "0")
    public long finished = 0;
    /**用户id*/
    @DatabaseField(columnName = "uid")
    public long uid = DSApplication.userInfo.uid;
    @DatabaseField(columnName = "presenter")
    public String presenter;
    @DatabaseField(columnName = "hospital")
    public String hospital;
    @DatabaseField(columnName = "offline")
    public boolean offline;
    /**
     * Stored under the column isNeedtoReport, so raw queries must use that name rather than the
     * field name. The same holds for alltime (duration) and t_download_id (downloadId).
     */
    @DatabaseField(columnName = "isNeedtoReport")
    public boolean offlineToReport;
    @DatabaseField(columnName = "alltime")
    public long duration;
    public String cachePlayPath;//视频文件路径

    @DatabaseField(columnName = "isStudyCompleted")
    public boolean isStudyCompleted;
    /**
     * Not saved and defaults to true, so a row loaded from the database reports isPay as true
     * until code sets it.
     */
    public boolean isPay = true;
    public boolean isWatch;
    //视频播放时长
    @DatabaseField(columnName = "playduration")
    public long playDuration;
    //订单号
    @DatabaseField(columnName = "oderNum")
    public String oderNum;

    @DatabaseField(columnName = "play_progress")
    public long playProgress;

    /**
     * ORMLite builds rows through this no-argument constructor. Every construction, the Parcel one
     * included, runs the uid initializer, so DSApplication.userInfo must already be set or
     * creation throws a NullPointerException.
     */
    public TDownloadVideoCatalogTable() {
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof TDownloadVideoCatalogTable){
            TDownloadVideoCatalogTable catalogTable = (TDownloadVideoCatalogTable)obj;
            // Matches only when downloadId is equal and the other item's catalogId is non-null and
            // equal, so an item with a null catalogId equals nothing of this type. Example:
            // downloadId 5 with catalogId "a" on both sides is equal, but 5 against 6 with "a" is
            // not.
            if (catalogTable.downloadId == this.downloadId && null != catalogTable.catalogId && catalogTable.catalogId.equals(this.catalogId)){
                return true;
            }
            return false;
        }else {
            // Objects of any other type go to SelectableItem's own equals.
            return super.equals(obj);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.downloadId);
        dest.writeString(this.catalogId);
        dest.writeLong(this.typeId);
        dest.writeInt(this.type);
        dest.writeString(this.coverpicUrl);
        dest.writeString(this.fileSize);
        dest.writeString(this.title);
        dest.writeString(this.downUrl);
        dest.writeInt(this.downLoadState);
        dest.writeLong(this.start);
        dest.writeLong(this.end);
        dest.writeLong(this.length);
        dest.writeLong(this.finished);
        dest.writeLong(this.uid);
        dest.writeString(this.presenter);
        dest.writeString(this.hospital);
        dest.writeByte(this.offline ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isPay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isWatch ? (byte) 1 : (byte) 0);
        dest.writeString(this.oderNum);
        dest.writeLong(this.duration);
        dest.writeString(this.cachePlayPath);
        dest.writeLong(this.playDuration);
        dest.writeLong(this.playProgress);
    }

    /**
     * Reads in the order writeToParcel writes. Fields missing from the parcel keep their
     * initializer values, so speed is null and offlineToReport and isStudyCompleted are false.
     */
    public TDownloadVideoCatalogTable(Parcel in) {
        this.id = in.readLong();
        this.downloadId = in.readLong();
        this.catalogId = in.readString();
        this.typeId = in.readLong();
        this.type = in.readInt();
        this.coverpicUrl = in.readString();
        this.fileSize = in.readString();
        this.title = in.readString();
        this.downUrl = in.readString();
        this.downLoadState = in.readInt();
        this.start = in.readLong();
        this.end = in.readLong();
        this.length = in.readLong();
        this.finished = in.readLong();
        this.uid = in.readLong();
        this.presenter = in.readString();
        this.hospital = in.readString();
        this.offline = in.readByte() != 0;
        this.isPay = in.readByte() != 0;
        this.isWatch = in.readByte() != 0;
        this.oderNum = in.readString();
        this.duration = in.readLong();
        this.cachePlayPath = in.readString();
        this.playDuration = in.readLong();
        this.playProgress = in.readLong();
    }

    public static final Creator<TDownloadVideoCatalogTable> CREATOR = new Creator<TDownloadVideoCatalogTable>() {
        @Override
        public TDownloadVideoCatalogTable createFromParcel(Parcel source) {
            return new TDownloadVideoCatalogTable(source);
        }

        @Override
        public TDownloadVideoCatalogTable[] newArray(int size) {
            return new TDownloadVideoCatalogTable[size];
        }
    };
}
