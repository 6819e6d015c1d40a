/*
 * ORMLite entity stored in the mailBean table, where each public field maps to a column with the
 * same name.
 */
package app.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "mailBean")
public class MailBean {

    @DatabaseField(columnName = "title")
    public String title;
    @DatabaseField(columnName = "pic")
    public String pic;
    @DatabaseField(columnName = "brief")
    public String brief;
    @DatabaseField(columnName = "userId")
    public long userId;
    /**
     * type is the id column, so the table holds at most one row per type value, and userId plays
     * no part in the key.
     */
    @DatabaseField(id = true, columnName = "type")
    public int type;
    @DatabaseField(columnName = "num")
    public int num;
    @DatabaseField(columnName = "date")
    public long date;
    @DatabaseField(columnName = "iconUrl")
    public String iconUrl;

}
