/*
 * Extends the layout-state contract with navigation by Intent, with or without a request code, a
 * context getter, and progress and server-error dialogs.
 */
package cn.org.dalrifen.solterex.engine.view;

import android.content.Context;
import android.content.Intent;

/**
 * 基本的页面UI化
 *
 */

public interface IBaseView extends IBasicLayoutView {
    /**
     * 跳转其他界面
     *
     * @param intent
     */
    void toOtherActivity(Intent intent);

    /**
     * 跳转其他界面
     *
     * @param intent
     */
    void toOtherActivityForResult(Intent intent, int requestCode);

    /**
     * 为了解决rxJava处理完异步任务会诶恩那个为空的bug
     * 需要记录context并在activity处于onResume状态时更新
     * 不确定此方法是否有内存泄漏风险
     *
     * @return
     */
    Context getMyContext();

    /**
     * Overload of showProgressDlg from IBasicView that takes the text to show.
     */
    void showProgressDlg(String text);

    /**
     * 渴望能在Dialog外点击退出的弹框
     */
    void showProgressDlgCancelable();

    /**
     * Takes the hint text shown along with the server error.
     */
    void showServerErrorWithHint(String hintText);
}
