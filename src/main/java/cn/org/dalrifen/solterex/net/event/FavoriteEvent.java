/*
 * Public mutable record of a status code, a tag and an edit-mode flag, all set by the one
 * constructor.
 */
package cn.org.dalrifen.solterex.net.event;

/**
 * 说明：收藏和删除 状态
 */
public class FavoriteEvent {
    public int type = 0;//状态
    public String tag;
    public boolean isEditMode = false;//是否编辑模式

    public FavoriteEvent(int type, String tag, boolean isEditMode) {
        this.type = type;
        this.tag = tag;
        this.isEditMode = isEditMode;
    }
}
