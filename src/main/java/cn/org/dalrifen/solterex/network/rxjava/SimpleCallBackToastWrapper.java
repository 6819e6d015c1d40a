/*
 * Reports failed requests as a toast on the view held by SimpleCallBackWrapper. onError(Throwable)
 * is final here, so the throwable path cannot be overridden.
 */
package cn.org.dalrifen.solterex.network.rxjava;

import androidx.annotation.CallSuper;

import cn.org.dalrifen.solterex.engine.view.IBasicView;
import cn.org.dalrifen.solterex.network.base.BaseResult;

/**
 * 请求失败时弹出 Toast 提示
 *
 */

public abstract class SimpleCallBackToastWrapper<T extends BaseResult>
        extends SimpleCallBackWrapper<T> {
    public SimpleCallBackToastWrapper(IBasicView basicView) {
        super(basicView);
    }

    @Override
    public final void onError(Throwable e) {
        super.onError(e);
    }

    /**
     * Subclasses that override this must call super, otherwise no toast is shown.
     */
    @CallSuper
    @Override
    public void onErrorWrapper(String message, int code) {
        switch (code) {
            // The account-mute code is deliberately skipped and shows no toast.
            case CommonCallbackWrapper.SERVICE_CODE_ERROR_ACCOUNT_MUTE:
                break;
            default:
                IBasicView view = viewRef.get();
                if (view != null) {
                    view.showToast(message);
                }
                break;
        }
    }
}
