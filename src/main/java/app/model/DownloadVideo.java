/*
 * ORMLite entity for TDownloadVideoTable describing one downloaded video and its progress. It also
 * carries a selection flag inherited from SelectableItem, and that flag is not stored in the
 * table.
 */
package app.model;

import cn.org.dalrifen.solterex.DSApplication;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 说明：下载视频相关的实体类
 */
@DatabaseTable(tableName = "TDownloadVideoTable")
public class DownloadVideo extends SelectableItem {
    @DatabaseField(generatedId = true,
            columnName = "id")
    public long id;
    @DatabaseField(columnName = "typeId")
    public long typeId;
    /**
     * Defaults to 1 both in Java and in the column definition, so new objects and rows inserted
     * without a type agree.
     */
    @DatabaseField(columnName = "type", defaultValue = "1")
    public int type = 1;
    @DatabaseField(columnName = "title")
    public String title;
    /**
     * 已经下载的长度
     */
    @DatabaseField(columnName = "finishLength", defaultValue = "0")
    public long finishLength;

    @DatabaseField(columnName = "coverpicUrl")
    public String coverpicUrl;
    /**
     * Filled from DSApplication.userInfo when the object is built, so userInfo must be non-null
     * whenever an instance is created, including rows loaded by the ORM.
     */
    @DatabaseField(columnName = "uid")
    public long uid = DSApplication.userInfo.uid;
    @DatabaseField(columnName = "des")
    public String des;

    @DatabaseField(columnName = "totalNum")
    public int totalNum;

    @DatabaseField(columnName = "finishNum", defaultValue = "0")
    public int finishNum;

    /**
     * This field and the three below have no DatabaseField annotation, so they are never stored
     * and come back as their defaults after a load.
     */
    public long duration;

    public long playDuration;//播放到哪个位置

    public int studyCompletedNum;

    public boolean isStudy;//是否是学术会

    /**
     * Leaves out coverpicUrl, des and the unstored fields.
     */
    @Override
    public String toString() {
        return "TDownloadVideoTable{" +
                "id=" + id +
                ", typeId=" + typeId +
                ", type=" + type +
                ", title='" + title + '\'' +
                ", finishLength=" + finishLength +
                ", uid=" + uid +
                ", totalNum=" + totalNum +
                ", finishNum=" + finishNum +
                '}';
    }
}
