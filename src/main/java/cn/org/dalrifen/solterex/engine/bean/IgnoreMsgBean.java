/*
 * ORMLite row in the IngoreMsg table: a message ID stored as primary key in column id, plus an int
 * type.
 */
package cn.org.dalrifen.solterex.engine.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "IngoreMsg")
public class IgnoreMsgBean {
    @DatabaseField(columnName = "id", id = true)
    public long msgId;
    @DatabaseField(columnName = "type")
    public int type;


}
