/*
 * Connects an API observer to an ActivityView. It shows progress when the subscription starts,
 * hides it when loading ends, and passes failures to the abstract showError. Code 10003 is the
 * exception and is dropped silently. The view is held through a SoftReference, so each use checks
 * for null.
 */
package app.presenter;

import androidx.annotation.NonNull;

import java.lang.ref.SoftReference;

import app.device.ApiResponse;


import io.reactivex.disposables.Disposable;

public abstract class ActivityApiObserver<T extends ApiResponse> extends BaseApiObserver<T> {
    public SoftReference<ActivityView> viewRef;

    public ActivityApiObserver(ActivityView view) {
        super(view);
        viewRef = new SoftReference<>(view);
    }

    @Override
    public void onStart(Disposable d) {
        super.onStart(d);
        if (null != viewRef.get()) {
            viewRef.get().showProgress();
        }
    }

    @Override
    public final void onFailure(@NonNull String errInfo, int code) {
        super.onFailure(errInfo, code);
        // mapErrorCode folds CODE_999 and CODE_1001001011 into CODE_10003, so those backend codes
        // never reach showError.
        switch (code) {
            case CODE_10003:
                break;
            default: {
                showError(errInfo, code);
            }
            break;
        }
    }

    /**
     * onFailure is final, so subclasses customise failure display only through this method.
     */
    public abstract void showError(String msg, int code);

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (null != viewRef.get()) {
            viewRef.get().hideProgress();
        }
    }

}
