/*
 * ORMLite table BookedClass with one row per pair of class video and user, keyed by a string built
 * from both ids. The five-argument constructor fills every column and derives _id. The getters and
 * setters read and write the same public fields and never touch _id.
 */
package cn.org.dalrifen.solterex.engine.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 预约课程表模型
 */
@DatabaseTable(tableName = "BookedClass")
public class BookedClass {
    /**
     * 预约课程id 和 用户id 的组合 作为该表的唯一标识
     */
    @DatabaseField(id = true, columnName = "_id")
    public String _id;

    /**
     * 课程视频id
     */
    @DatabaseField(columnName = "vdoid")
    public Long vdoid;

    /**
     * uid, endTime and startTime are boxed Longs, so a column left unset stays null rather than 0.
     */
    @DatabaseField(columnName = "uid")
    public Long uid;

    @DatabaseField(columnName = "endTime")
    public Long endTime;

    @DatabaseField(columnName = "startTime")
    public Long startTime;

    @DatabaseField(columnName = "playUrl")
    public String playUrl;

    /**
     * Used by ORMLite when it loads rows; _id and all other fields stay null until filled.
     */
    public BookedClass() {
    }

    /**
     * _id joins vdoid and uid with "_", so each pair has its own key: vdoid 1 with uid 2 gives
     * "1_2" and vdoid 2 with uid 1 gives "2_1".
     */
    public BookedClass(Long vdoid, Long uid, Long startTime, Long endTime, String playUrl) {
        this.vdoid = vdoid;
        this.uid = uid;
        this.endTime = endTime;
        this.startTime = startTime;
        this.playUrl = playUrl;
        // String concatenation turns a null vdoid or uid into the text null, so vdoid 7 with no
        // uid gives "7_null".
        this._id = vdoid + "_" + uid;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public Long getVdoid() {
        return vdoid;
    }

    /**
     * Setting vdoid or uid later does not rebuild _id, so the key keeps the values given at
     * construction or through set_id.
     */
    public void setVdoid(Long vdoid) {
        this.vdoid = vdoid;
    }

    public Long getUid() {
        return uid;
    }

    public void setUid(Long uid) {
        this.uid = uid;
    }

    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }
}
