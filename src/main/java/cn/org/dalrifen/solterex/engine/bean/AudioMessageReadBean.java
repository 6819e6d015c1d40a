package cn.org.dalrifen.solterex.engine.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 音频文件信息的缓存
 */
@DatabaseTable(tableName = "AudioMessageRead")
public class AudioMessageReadBean {

    //音频文件的msgId
    @DatabaseField(id = true, columnName = "msgId")
    public String msgId;

    //本地存储路径
    @DatabaseField(columnName = "localPath")
    public String localPath;

    //是否未读
    @DatabaseField(columnName = "unRead")
    public boolean unRead;

}
