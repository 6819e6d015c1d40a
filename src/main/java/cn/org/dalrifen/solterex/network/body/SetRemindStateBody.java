/*
 * Mutable RequestBody2 that switches a reminder on or off for an item given by type and typeId.
 * All three values can be replaced through setters.
 */
package cn.org.dalrifen.solterex.network.body;

import cn.org.dalrifen.solterex.network.kt.RequestBody2;

/**
 * @description: 新闻预定提醒
 */
public final class SetRemindStateBody implements RequestBody2 {

    /**
     * Kept as an int rather than a boolean, so values other than 0 and 1 are accepted here without
     * any check.
     */
    private int switchFlag;//0：取消预约，1预约
    private int type;//1直播回顾 2视频、音频 3方案详细推荐跳转
    private long typeId;//类型id

    public SetRemindStateBody(int switchFlag, int type, long typeId) {
        this.switchFlag = switchFlag;
        this.type = type;
        this.typeId = typeId;
    }

    public int getSwitchFlag() {
        return switchFlag;
    }

    public int getType() {
        return type;
    }

    public long getTypeId() {
        return typeId;
    }

    public void setSwitchFlag(int switchFlag) {
        this.switchFlag = switchFlag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeId(long typeId) {
        this.typeId = typeId;
    }
}
