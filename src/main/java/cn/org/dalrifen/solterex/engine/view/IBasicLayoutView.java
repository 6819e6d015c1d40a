/*
 * Switches a page between empty, success, loading and error layouts; error layouts take an
 * error-type code and optionally a non-null retry tip.
 */
package cn.org.dalrifen.solterex.engine.view;

import org.jetbrains.annotations.NotNull;

/**
 * 展示布局状态接口
 *
 */

public interface IBasicLayoutView extends IBasicView {
    void showEmptyLayout();

    void showSuccessLayout();

    void showLoadingLayout();

    void showErrorLayout(int errorCodeType);

    void showErrorLayout(int errorCodeType, @NotNull String retryTip);
}
