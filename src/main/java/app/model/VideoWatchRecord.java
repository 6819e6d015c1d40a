/*
 * ORMLite entity for the QuestionVideo table, keyed by a caller-supplied videoId, storing a long
 * watchTime.
 */
package app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "QuestionVideo")
public class VideoWatchRecord {

    @DatabaseField(id = true, columnName = "id")
    public long videoId;

    @DatabaseField(columnName = "watchTime")
    public long watchTime;
}
