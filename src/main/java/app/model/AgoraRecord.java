/*
 * ORMLite entity mapped to the AgoraByTable table; each row stores a user id and a live id, read
 * and written through plain getters and setters.
 */
package app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 说明：声网直播记录实体类
 */
@DatabaseTable(
    tableName = "AgoraByTable"
)
public final class AgoraRecord {
    /**
     * The database assigns this key when the row is created, so a new record's id stays 0 until it
     * has been inserted.
     */
    @DatabaseField(
        generatedId = true,
        columnName = "id"
    )
    private long id;
    @DatabaseField(
        columnName = "uid"
    )
    private long uid;
    @DatabaseField(
        columnName = "agoraLiveId"
    )
    private long agoraLiveId;

    public final long getAgoraLiveId() {
        return this.agoraLiveId;
    }

    public final long getId() {
        return this.id;
    }

    public final long getUid() {
        return this.uid;
    }

    public final void setAgoraLiveId(long agoraLiveId) {
        this.agoraLiveId = agoraLiveId;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final void setUid(long uid) {
        this.uid = uid;
    }
}
