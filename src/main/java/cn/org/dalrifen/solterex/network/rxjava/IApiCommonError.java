/*
 * Contract for app-wide error reactions: a login-expired dialog, a logout carrying an optional
 * message, and an upgrade prompt with a force flag.
 */
package cn.org.dalrifen.solterex.network.rxjava;

import org.jetbrains.annotations.Nullable;

/**
 * 网络请求的统一错误处理
 */
public interface IApiCommonError {

    /**
     * 统一处理登陆过期错误打开错误弹窗
     */
    void showLoginErrorDlg();

    /**
     * 登出当前账户
     * @param message
     */
    void logouted(@Nullable String message);

    void upgrade(boolean force, @Nullable String message);
}
