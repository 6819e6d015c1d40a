/*
 * Mutable holder for one isUpdate flag, which is false by default until setUpdate changes it.
 */
package cn.org.dalrifen.solterex.home.bean;

/**
 * 关注
 */
public final class HomeAttentionBean {
    private boolean isUpdate;

    public final boolean isUpdate() {
        return isUpdate;
    }

    public final void setUpdate(boolean isUpdate) {
        this.isUpdate = isUpdate;
    }
}
