/*
 * Ties a request to a progress dialog: it is shown in onBegin and closed in onPreSuccessOrError
 * before either outcome is dispatched. The final onError(String, int) filters out login errors and
 * passes every other error to onErrorWrapper, so subclasses handle errors only there.
 */
package cn.org.dalrifen.solterex.network.rxjava;

import androidx.annotation.NonNull;

import cn.org.dalrifen.solterex.engine.view.IBasicView;
import cn.org.dalrifen.solterex.network.base.BaseResult;

import io.reactivex.disposables.Disposable;

import java.lang.ref.SoftReference;

/**
 * 网络请求错误回调包装类.(观察者)
 */

public abstract class SimpleCallBackWrapper<T extends BaseResult> extends CommonCallbackWrapper<T> {
    /**
     * A soft reference avoids keeping the view alive; it is protected so the toast subclass can
     * read it.
     */
    protected SoftReference<IBasicView> viewRef;

    public SimpleCallBackWrapper(IBasicView basicView) {
        super(basicView);
        viewRef = new SoftReference<>(basicView);
    }

    @Override
    public void onBegin(Disposable d) {
        super.onBegin(d);
        if (viewRef.get() != null) {
            viewRef.get().showProgressDlg();
        }
    }

    @Override
    public void onPreSuccessOrError() {
        super.onPreSuccessOrError();
        if (viewRef.get() != null) {
            viewRef.get().closeProgressDlg();
        }
    }

    @Override
    public final void onError(@NonNull String message, int code) {
        super.onError(message, code);
        // Login errors stop here, after super.onError, and never reach onErrorWrapper.
        if (code == CLIENT_CODE_LOGIN_ERROR) {
            return;
        }
        onErrorWrapper(message, code);
    }

    abstract public void onErrorWrapper(String message, int code);
}
