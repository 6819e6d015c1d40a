/*
 * Maps one ORMLite row in table QuestionArticle that stores a watch time per content id.
 */
package cn.org.dalrifen.solterex.engine.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 三甲在线 - 图文标记
 */
@DatabaseTable(tableName = "QuestionArticle")
public class QuestionArticleBean {
    /**
     * id = true without generatedId, so the caller must set videoId, which is the row key.
     */
    @DatabaseField(columnName = "id", id = true)
    public long videoId;
    @DatabaseField(columnName = "watchTime")
    public int watchTime;
}
