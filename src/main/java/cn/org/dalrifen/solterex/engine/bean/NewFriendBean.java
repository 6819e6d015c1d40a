/*
 * Maps friend applications onto the NewFriendBean table through ORMLite annotations, one row per
 * applicant, with flags for confirmed and read.
 */
package cn.org.dalrifen.solterex.engine.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "NewFriendBean")
public class NewFriendBean {
    /**
     * id = true makes apply_uid the table's id column, so one applicant has at most one row.
     */
    @DatabaseField(columnName = "apply_uid",id = true)
    public int apply_uid;
    @DatabaseField(columnName = "apply_sex")
    public int apply_sex;
    @DatabaseField(columnName = "apply_nick")
    public String apply_nick;
    @DatabaseField(columnName = "apply_head_url")
    public String apply_head_url;
    @DatabaseField(columnName = "proclaim")
    public String proclaim;
    /**
     * The column defaults to false, matching the field's initializer.
     */
    @DatabaseField(columnName = "isComfirm",defaultValue = "false")
    public boolean isComfirm = false;
    @DatabaseField(columnName = "time")
    public  String time;
    @DatabaseField(columnName = "isRead",defaultValue = "false")
    public boolean isRead;
}
