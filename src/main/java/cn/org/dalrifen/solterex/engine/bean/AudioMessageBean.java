/*
 * ORMLite table AudioMessage, one row per cached voice message, holding its audio URL, unread
 * flag, duration and conversation ID.
 */
package cn.org.dalrifen.solterex.engine.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 语音消息的缓存
 */

@DatabaseTable(tableName = "AudioMessage")
public class AudioMessageBean {

    /**
     * ORMLite needs this no-arg constructor to create objects when it reads rows.
     */
    public AudioMessageBean() {
    }

    //自增主键
    @DatabaseField(generatedId = true, columnName = "id")
    public int id;

    //音频文件地址
    @DatabaseField(columnName = "audioUrl")
    public String audioUrl;

    //是否未读
    @DatabaseField(columnName = "unRead")
    public boolean unRead;

    //时长
    @DatabaseField(columnName = "duration")
    public double duration;

    //会话ID
    @DatabaseField(columnName = "conversationId")
    public String conversationId;
}
