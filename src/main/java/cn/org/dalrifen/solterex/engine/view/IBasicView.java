package cn.org.dalrifen.solterex.engine.view;

import androidx.annotation.StringRes;

import cn.org.dalrifen.solterex.network.rxjava.IApiCommonError;

import io.reactivex.Observable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 最基本UI接口
 *
 */

public interface IBasicView extends IApiCommonError {
    /**
     *
     * @return 保证读取的都是baseactivity
     */
    @NotNull
    <T> Observable<T> autoCompose(@NotNull Observable<T> upstream);

    /**
     * The zip variant of autoCompose, used for zipped streams.
     */
    @NotNull
    <T> Observable<T> autoComposeZip(@NotNull Observable<T> upstream);

    /**
     * 关闭进度框
     */
    void closeProgressDlg();

    /**
     * 显示进度dialog
     */
    void showProgressDlg();

    /**
     * 使用toast显示message
     * message is empty will not show toast
     */
    void showToast(@StringRes int strId);

    /**
     * message is empty will not show toast.
     */
    void showToast(@Nullable String text);
}
