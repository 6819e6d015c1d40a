/*
 * Shows each failure message on the ActivityView through showMessage, except code 613, which is
 * silent; onError is final here.
 */
package app.presenter;

import androidx.annotation.CallSuper;

import app.device.ApiResponse;


/**
 * ErrorToastApiObserver (提供指定格式的Failure，统一显示，上层不再需要额外显示异常信息
 */
public abstract class ErrorToastApiObserver<T extends ApiResponse> extends ActivityApiObserver<T> {

    public ErrorToastApiObserver(ActivityView view) {
        super(view);
    }

    @Override
    @CallSuper
    public void showError(String msg, int code) {
        // Codes arrive already mapped, and 10003 never gets here because
        // ActivityApiObserver.onFailure drops it. Overrides must call super because of @CallSuper.
        switch (code) {
            case CODE_613:
                //no tips for code 613
                break;
            default: {
                viewRef.get().showMessage(msg);
            }
        }
    }


    @Override
    public final void onError(Throwable e) {
        super.onError(e);
    }
}
