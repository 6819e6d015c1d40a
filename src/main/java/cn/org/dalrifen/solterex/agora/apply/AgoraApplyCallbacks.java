/*
 * Groups three callback interfaces for the apply/invite flow: list actions, a bare update notice
 * and a reset hook.
 */
package cn.org.dalrifen.solterex.agora.apply;

/**
 * 职责：定义“连麦申请 / 邀请”链路中的共享回调接口。
 */
public interface AgoraApplyCallbacks {

    /**
     * 邀请列表状态控制接口。
     */
    interface ApplyActionListener {
        /** 接受邀请。 */
        void onAccept();

        /** 设置申请按钮是否可用。 */
        void setApplyEnabled(boolean enable);

        /** 刷新邀请列表/状态。 */
        void onRefresh();
    }

    /** 更新通知接口。 */
    interface UpdateListener {
        /**
         * No payload is passed, so the receiver re-reads any changed state itself.
         */
        void notifyUpdate();
    }

    /** 可重置状态的控制器接口。 */
    interface Resettable {
        void clear();
    }
}
