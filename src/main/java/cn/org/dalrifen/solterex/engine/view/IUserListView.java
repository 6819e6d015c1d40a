/*
 * Stands alone outside the IBaseView hierarchy and offers one dialog trigger.
 */
package cn.org.dalrifen.solterex.engine.view;

public interface IUserListView {
    /**
     * 显示取消关注的对话框
     */
    void showCancelFollowDlg();
}
