package cn.org.dalrifen.solterex.engine.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import org.jetbrains.annotations.Nullable;

@DatabaseTable(tableName = "t_cache")
public final class TCache {

    /**
     * generatedId = true, so the database assigns id on insert; a new instance holds 0 until it is
     * created.
     */
    @DatabaseField(columnName = "id",generatedId = true)
    private long id;

    @DatabaseField(columnName = "expired_time")
    private long expiredTime;

    /**
     * Nullable column, so a row may have no path.
     */
    @Nullable
    @DatabaseField(columnName = "path")
    private String path;

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    public final long getExpiredTime() {
        return this.expiredTime;
    }

    public final void setExpiredTime(long expiredTime) {
        this.expiredTime = expiredTime;
    }

    @Nullable
    public final String getPath() {
        return this.path;
    }

    public final void setPath(@Nullable String path) {
        this.path = path;
    }

}
