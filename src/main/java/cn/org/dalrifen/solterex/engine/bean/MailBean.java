/*
 * OrmLite table mailBean. The type column is the id field and so acts as the primary key, giving
 * one row per message type.
 */
package cn.org.dalrifen.solterex.engine.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "mailBean")
public class MailBean {
    @DatabaseField(columnName = "date")
    public long date;
    /**
     * userId is a plain column outside the key, so two users' entries of the same type share one
     * row id.
     */
    @DatabaseField(columnName = "userId")
    public long userId;

    /**
     * 消息类型
     */
    @DatabaseField(columnName = "type", id = true)
    public int type;
    @DatabaseField(columnName = "iconUrl")
    public String iconUrl;
    @DatabaseField(columnName = "title")
    public String title;
    @DatabaseField(columnName = "brief")
    public String brief;
    @DatabaseField(columnName = "num")
    public int num;
    @DatabaseField(columnName = "pic")
    public String pic;//提问的图片url
}
