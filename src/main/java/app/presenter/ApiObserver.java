/*
 * Base RxJava Observer that turns ApiResponse emissions and stream errors into onSuccess and
 * onFailure calls. onSubscribe forwards to the onStart hook. onNext hides loading and then
 * dispatches on isSuccess, mapping failure codes through mapErrorCode. onError logs the throwable,
 * hides loading and converts it to a message and code via ApiException. onComplete calls
 * onEmptyResponse only if onNext never set noResponse to false.
 */
package app.presenter;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import app.device.ApiResponse;
import io.reactivex.Observer;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.network.rxjava.ApiException;
import cn.org.dalrifen.solterex.utils.LogUtils;

import io.reactivex.disposables.Disposable;

/**
 * 消息的分发
 */
public abstract class ApiObserver<T extends ApiResponse> implements Observer<T> {

    /**
     * Cleared by the first onNext and never reset, so an instance reports an empty response
     * correctly only for a single subscription.
     */
    public boolean noResponse = true;

    @Override
    public void onSubscribe(Disposable d) {
        onStart(d);
    }

    public void onStart(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        noResponse = false;
        if (t.isSuccess()) {
            // Loading is hidden before the callback on both branches, so handlers run with the
            // progress already dismissed.
            hideLoading();
            onSuccess(t);
        } else {
            hideLoading();
            String msg = t.msg;
            if (null == msg) {
                // Only null is replaced with the localized unknown-error text; an empty message
                // passes through unchanged.
                msg = DSApplication.appContext.getString(R.string.backend_error_unknown);
            }
            // For example, code 700 becomes 10006 and code 613 reaches onFailure as 613.
            onFailure(msg, mapErrorCode(t.code));
        }
    }

    // Folds backend codes into CODE_10006 or CODE_10003; other codes pass through unchanged.
    public static int mapErrorCode(int code) {
        switch (code) {
            case CODE_700:
                return CODE_10006;
            case CODE_800:
                return CODE_10006;
            case CODE_REDIRECT:
                return CODE_10006;
            case CODE_FOUND:
                return CODE_10006;
            case CODE_1001:
                return CODE_10006;
            case CODE_999:
                return CODE_10003;
            case CODE_1001001011:
                return CODE_10003;
            default:
                return code;
        }
    }

    /**
     * CODE_OK through CODE_NOT_MODIFIED match HTTP status values; the rest are response codes used
     * by mapErrorCode and the subclasses' switches.
     */
    public static final int CODE_OK = 200;
    public static final int CODE_REDIRECT = 300;
    public static final int CODE_FOUND = 302;
    public static final int CODE_NOT_MODIFIED = 304;
    public static final int CODE_610 = 610;
    public static final int CODE_612 = 612;
    public static final int CODE_613 = 613;
    public static final int CODE_614 = 614;
    public static final int CODE_615 = 615;
    public static final int CODE_700 = 700;
    public static final int CODE_702 = 702;
    public static final int CODE_703 = 703;
    public static final int CODE_800 = 800;
    public static final int CODE_999 = 999;
    public static final int CODE_1001 = 1001;
    public static final int CODE_3200122 = 3200122;
    public static final int CODE_19980217 = 19980217;
    public static final int CODE_1001001011 = 1001001011;
    public static final int CODE_3999001 = 3999001;
    public static final int CODE_UNKNOWN_ERROR = -100;
    public static final int CODE_10001 = 10001;
    public static final int CODE_10002 = 10002;
    public static final int CODE_10003 = 10003;
    public static final int CODE_10006 = 10006;

    public void hideLoading() {
    }

    @Override
    public void onComplete() {
        // onComplete is not delivered after onError, so a failed stream never calls
        // onEmptyResponse.
        if (noResponse) {
            onEmptyResponse();
        }
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.logError(e);
        hideLoading();
        Pair<Integer, String> info = ApiException.getErrorInfo(e);
        // The Pair holds the code first and the message second, so the arguments are swapped to
        // match onFailure's order.
        onFailure(info.second, info.first);
    }

    public void onEmptyResponse() {
    }

    public abstract void onSuccess(@NonNull T t);

    public abstract void onFailure(@NonNull String errInfo, int code);
}
