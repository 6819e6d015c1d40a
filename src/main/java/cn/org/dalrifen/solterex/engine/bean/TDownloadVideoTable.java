/*
 * Maps ORMLite table TDownloadVideoTable, one row per downloaded item with type, title, cover,
 * description, progress counters and owning uid. Fields without @DatabaseField, such as duration,
 * studyCompletedNum, playDuration and isStudy, live only in memory and are not saved with the row.
 */
package cn.org.dalrifen.solterex.engine.bean;

import cn.org.dalrifen.solterex.DSApplication;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "TDownloadVideoTable")
public class TDownloadVideoTable extends EditBean {

    @DatabaseField(columnName = "id", generatedId = true)
    public long id;//主键id

    @DatabaseField(columnName = "typeId")
    public long typeId;//类型id
    /**
     * Both the Java initializer and the column default are 1, so new objects and rows stored
     * without a value agree.
     */
    @DatabaseField(columnName = "type", defaultValue = "1")
    public int type = 1;//资讯类型 1   视频    5  课程

    @DatabaseField(columnName = "title")
    public String title;//标题
    @DatabaseField(columnName = "coverpicUrl")
    public String coverpicUrl;
    @DatabaseField(columnName = "des")
    public String des;
    @DatabaseField(columnName = "finishLength", defaultValue = "0")
    public long finishLength = 0L;//完成的时间长度
    public long duration;//总时间长度

    /**
     * Read from DSApplication.userInfo each time an instance is built, so userInfo must be
     * non-null then or construction throws NullPointerException.
     */
    @DatabaseField(columnName = "uid")
    public long uid = DSApplication.userInfo.uid;

    @DatabaseField(columnName = "totalNum")
    public int totalNum;

    @DatabaseField(columnName = "finishNum", defaultValue = "0")
    public int finishNum;


    public int studyCompletedNum;

    public long playDuration;
    public boolean isStudy;

    /**
     * Leaves out coverpicUrl, des, duration and the unsaved study fields.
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
