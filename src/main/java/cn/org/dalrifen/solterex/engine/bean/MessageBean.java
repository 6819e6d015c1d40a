/*
 * Maps one conversation summary to the ORMLite table MessageList, keyed by conversationId, with
 * column defaults that mirror the Java initializers. Identity is the conversationId alone: equals
 * and a cached hashCode both depend on it, so it must be set before either is called and must not
 * change afterwards. compareTo orders by date, newest first, for sorting a list of conversations.
 */
package cn.org.dalrifen.solterex.engine.bean;

import android.support.annotation.NonNull;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable(tableName = "MessageList")
public class MessageBean implements Serializable, Comparable<MessageBean> {

    @DatabaseField(columnName = "conversationId", id = true)
    public String conversationId;

    @DatabaseField(columnName = "iconUrl", defaultValue = "")
    public String iconUrl = "";

    @DatabaseField(columnName = "unReadCount")
    public int unReadCount;

    @DatabaseField(columnName = "msgTitle", defaultValue = "")
    public String msgTitle = "";

    @DatabaseField(columnName = "msgContent", defaultValue = "暂无最新消息")
    public String msgContent = "暂无最新消息";

    @DatabaseField(columnName = "lastMsgAt")
    public String lastMsgAt;

    @DatabaseField(columnName = "memberCount")
    public int memberCount;

    @DatabaseField(columnName = "msgType", defaultValue = "-1")
    public int msgType = -1;

    @DatabaseField(columnName = "date")
    public Date date;

    @DatabaseField(columnName = "isGroup", defaultValue = "false")
    public boolean isGroup = false;

    @DatabaseField(columnName = "userId")
    public long userId;

    @DatabaseField(columnName = "fromUid")
    public int fromUid;

    @DatabaseField(columnName = "atContent", defaultValue = "")
    public String atContent = "";

    /**
     * mailType and isMail have no DatabaseField, so they are not stored, and loaded rows keep 0
     * and false for them.
     */
    public int mailType;

    public boolean isMail;

    @DatabaseField(columnName = "group_id")
    public int group_id;

    /**
     * Zero marks the cache as empty; if the computed hash is itself 0, it is simply recomputed on
     * each call.
     */
    private volatile int hashCode = 0;

    @Override
    public int compareTo(@NonNull MessageBean another) {
        // Returns 1 when another is later, which places this after it, so dates 100 and 200 sort
        // as 200 then 100. A null date on either side throws NullPointerException.
        return another.date.getTime() > date.getTime() ? 1 : another.date.getTime() < date.getTime() ? -1 : 0;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof MessageBean && conversationId.equals(((MessageBean) obj).conversationId);
    }

    @Override
    public int hashCode() {
        if (hashCode == 0) {
            int result = 17;
            // For a conversationId whose hashCode is 3, result is 37 * 17 + 3 = 632.
            result = 37 * result + conversationId.hashCode();
            hashCode = result;
        }
        return hashCode;
    }

    @Override
    public String toString() {
        // Prints only the fields through date; isGroup, userId, fromUid, atContent, group_id and
        // the mail fields are left out.
        return "MessageBean{" +
                "conversationId='" + conversationId + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", unReadCount=" + unReadCount +
                ", msgTitle='" + msgTitle + '\'' +
                ", msgContent='" + msgContent + '\'' +
                ", lastMsgAt='" + lastMsgAt + '\'' +
                ", memberCount=" + memberCount +
                ", msgType=" + msgType +
                ", date=" + date +
                '}';
    }

}
