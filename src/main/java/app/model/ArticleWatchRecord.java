/*
 * ORMLite entity for the QuestionArticle table, keyed by a videoId the caller supplies, storing an
 * int watchTime.
 */
package app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "QuestionArticle")
public class ArticleWatchRecord {

    @DatabaseField(id = true, columnName = "id")
    public long videoId;

    @DatabaseField(columnName = "watchTime")
    public int watchTime;

}
