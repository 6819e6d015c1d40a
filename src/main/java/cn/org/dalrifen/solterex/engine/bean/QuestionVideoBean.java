/*
 * Maps one ORMLite row in table QuestionVideo that stores a watch time per video id.
 */
package cn.org.dalrifen.solterex.engine.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 三甲在线 - 视频标记
 */
@DatabaseTable(tableName = "QuestionVideo")
public class QuestionVideoBean {
    @DatabaseField(columnName = "id", id = true)
    public long videoId;
    /**
     * Stored as long here, unlike the int watchTime in QuestionArticleBean.
     */
    @DatabaseField(columnName = "watchTime")
    public long watchTime;
}
