/*
 * ORMLite mapping of one row in table TMsgTable, in which each public field is a column named by
 * its annotation. The database generates the id on insert. The other fields hold a user id, a
 * badge type, an unread count, a display mode and two test-related values.
 */
package cn.org.dalrifen.solterex.component.badge;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 新消息数据库记录
 */
@DatabaseTable(tableName = "TMsgTable")
public class MessageBadgeRecord {


    /**
     * id
     */
    @DatabaseField(generatedId = true, columnName = "id")
    public int messageId;

    /**
     * 用户id
     */
    @DatabaseField(columnName = "uid")
    public int userId;

    /**
     * 消息类型
     * {@see BadgeConstants.GROUP_ONE_SUB1等}
     */
    @DatabaseField(columnName = "type")
    public int badgeType;

    /**
     * 未读数量
     */
    @DatabaseField(columnName = "count")
    public int count;

    /**
     * 显示模式
     * {@see BadgeConstants.STYLE_NEW等}
     */
    @DatabaseField(columnName = "mode")
    public int displayMode;

    /**
     * Boolean persisted in column isDebug.
     */
    @DatabaseField(columnName = "isDebug")
    public boolean debug;

    /**
     * Integer persisted in column testType.
     */
    @DatabaseField(columnName = "testType")
    public int testType;

}
