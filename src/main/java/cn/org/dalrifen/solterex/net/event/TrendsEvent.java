/*
 * Public pair of a tag and a type, with type codes 1 to 3 defined; the constructor overwrites both
 * field defaults, so a null tag stays null.
 */
package cn.org.dalrifen.solterex.net.event;

/**
 * 说明：收藏，删除文章动态
 */
public class TrendsEvent {
    public static final int TYPE_SUPPROT = 1;
    public static final int TYPE_DELET = 2;//删除
    public static final int TYPE_ADD = 3;//添加
    public String tag="";
    public int type = 0;//状态

    public TrendsEvent(String tag,int type) {
        this.tag = tag;
        this.type = type;
    }
}
