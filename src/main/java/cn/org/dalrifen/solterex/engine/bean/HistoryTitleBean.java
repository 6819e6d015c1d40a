/*
 * List entry with no fields whose item type is always 1.
 */
package cn.org.dalrifen.solterex.engine.bean;

import cn.org.dalrifen.solterex.engine.holder.MultiItemEntity;

public class HistoryTitleBean implements MultiItemEntity {
    public int getItemType() {
        return 1;
    }
}
