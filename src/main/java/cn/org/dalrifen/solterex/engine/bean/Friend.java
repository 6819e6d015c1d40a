/*
 * ORMLite-mapped row of the Friend table, keyed by friend_uid and sortable by its tag character.
 */
package cn.org.dalrifen.solterex.engine.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "Friend")
public class Friend implements Serializable, Comparable<Friend> {
    @DatabaseField(columnName = "friend_uid", id = true)
    public int friend_uid;
    @DatabaseField(columnName = "head_url")
    public String head_url;
    @DatabaseField(columnName = "nick_name")
    public String nick_name;
    @DatabaseField(columnName = "tips")
    public String tips;
    @DatabaseField(columnName = "sex")
    public int sex;
    @DatabaseField(columnName = "conversation_id")
    public String conversation_id;
    /**
     * Has no DatabaseField annotation, so it is held only in memory and never stored in the table.
     */
    public int redPointCount;

    /**
     * Rows stored without a tag get '[', which is the char right after 'Z', so they sort after
     * entries tagged with uppercase letters.
     */
    @DatabaseField(columnName = "tag", defaultValue = "[")
    public char tag;
    @DatabaseField(columnName = "isTag", defaultValue = "false")
    public boolean isTag = false;

    @Override
    public int compareTo(Friend another) {
        if (tag > another.tag)
            return 1;
        else if (tag < another.tag)
            return -1;
        else
            return 0;
    }
}
