/*
 * ORMLite maps each annotated public field to a column of the classify table. The same objects
 * also serve as list rows, with the unannotated isSelected kept only in memory. The three
 * constructors build a plain row, a header that carries only a title, or the lone part of a video,
 * whose file id is taken from its qvid.
 */
package cn.org.dalrifen.solterex.engine.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * One part (episode) of a video and its download state, stored in the classify table. type groups
 * the parts under headers; downLoadState is 0 not started, 1 paused, 2 downloading, 3 finished.
 */
@DatabaseTable(tableName = "classify")
public class ClassifyBean implements Serializable {
    /**
     * generatedId lets the database assign id on insert, so the 0 of a new bean is replaced.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    public long id;
    /**
     * The part's video file id; the downloaded file is named after its MD5.
     */
    @DatabaseField(columnName = "fileId")
    public String fileId;
    @DatabaseField(columnName = "vdoid")
    public long vdoid;
    @DatabaseField(columnName = "uid")
    public long uid;
    @DatabaseField(columnName = "title")
    public String title;
    @DatabaseField(columnName = "fileSize")
    public String fileSize;
    @DatabaseField(columnName = "coverpicUrl")
    public String coverpicUrl;
    /**
     * Play length as text, e.g. "90分钟".
     */
    @DatabaseField(columnName = "duration")
    public String duration;
    @DatabaseField(columnName = "newUrl")
    public String newUrl;
    @DatabaseField(columnName = "qvid")
    public String qvid;
    @DatabaseField(columnName = "downUrl")
    public String downUrl;
    @DatabaseField(columnName = "classifyId")
    public long classifyId;
    @DatabaseField(columnName = "type")
    public int type;
    @DatabaseField(columnName = "downLoadState", defaultValue = "0")
    public int downLoadState;
    @DatabaseField(columnName = "start", defaultValue = "0")
    public long start;
    @DatabaseField(columnName = "end")
    public long end;
    /**
     * The -1 is set both in Java and as the column default, so a new bean and a row inserted
     * without a length agree.
     */
    @DatabaseField(columnName = "length", defaultValue = "-1")
    public long length = -1;
    @DatabaseField(columnName = "finished", defaultValue = "0")
    public long finished;
    /**
     * Chosen in the edit mode of the downloaded list; not stored.
     */
    public boolean isSelected;

    /**
     * ORMLite needs this no-argument constructor to build beans from query rows.
     */
    public ClassifyBean() {
    }

    /**
     * A group header of a part list (type 0): only its title is shown.
     */
    public ClassifyBean(String title) {
        this.title = title;
    }

    /**
     * The single part of a video that has no part list: it carries the video's own file.
     */
    public ClassifyBean(long uid, long vdoid, String title, String fileSize, String coverpicUrl,
                        String duration, String newUrl, String qvid, String downUrl, long classifyId) {
        this.uid = uid;
        this.vdoid = vdoid;
        this.title = title;
        this.fileSize = fileSize;
        this.coverpicUrl = coverpicUrl;
        this.duration = duration;
        this.newUrl = newUrl;
        this.qvid = qvid;
        // fileId repeats qvid, so the downloaded file of a single part is named after the MD5 of
        // the video's qvid.
        this.fileId = qvid;
        this.downUrl = downUrl;
        this.classifyId = classifyId;
    }

    public String getFileId() {
        return fileId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
