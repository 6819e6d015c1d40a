/*
 * An abstract RxJava observer that turns each BaseResult emission into either onSuccess or an
 * onError(message, code) callback. onSubscribe hands the Disposable to onBegin. onNext records
 * that a result arrived, calls onPreSuccessOrError, then dispatches on result.isSuccess(),
 * remapping server codes for business failures through transformBusinessErrorCode. Thrown errors
 * go through ApiException.getErrorInfo to the same onError(String, int). onComplete calls onCancel
 * only if no onNext was seen, so subclasses override the hooks and never see raw throwables.
 */
package cn.org.dalrifen.solterex.network.rxjava;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.network.base.BaseResult;
import cn.org.dalrifen.solterex.utils.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 网络请求结果回调包装类.(观察者)
 *
 * <p>此类负责判断错误类型， 解析错误信息 ，分发错误回调</p>
 */

public abstract class CallBackWrapper<T extends BaseResult> implements Observer<T> {

    /**
     * 网络错误
     */
    public static final int CLIENT_CODE_NET_ERROR = 10001;
    /**
     * 服务器返回数据错误
     */
    public static final int CLIENT_CODE_SERVER_ERROR = 10002;
    /**
     * 登录状态过期，返回登录
     */
    public static final int CLIENT_CODE_LOGIN_ERROR = 10003;
    /**
     * 直接显示服务器给的错误信息
     */
    public static final int CLIENT_CODE_SHOW_MSG_ERROR = 10006;
    /**
     * 结果成功返回码
     */
    public static final int SERVICE_CODE_SUCCESS = 200;
    /**
     * 直接显示服务器返回的错误信息
     */
    private static final int SERVICE_CODE_ERROR_SHOW_MSG_300 = 300;
    /**
     * Like 300, the codes 302, 700, 800 and 1001 are all mapped to CLIENT_CODE_SHOW_MSG_ERROR.
     */
    private static final int SERVICE_CODE_ERROR_SHOW_MSG_302 = 302;
    private static final int SERVICE_CODE_ERROR_SHOW_MSG_700 = 700;
    private static final int SERVICE_CODE_ERROR_SHOW_MSG_800 = 800;
    public static final int SERVICE_CODE_ERROR_SHOW_SERVER_MSG = 1001;
    /**
     * 时段表有更新，提示需要重新加载整个界面
     */
    public static final int SERVICE_CODE_ERROR_COURSE_REMIND = 19980217;
    /**
     * 注销
     */
    public static final int SERVICE_CODE_ERROR_LOGOUT = -100;
    /**
     * 导视仪离线
     */
    public static final int SERVICE_CODE_ERROR_GUIDE_OFFLINE = 304;
    /**
     * 登录错误，转换为 {@link #CLIENT_CODE_LOGIN_ERROR}
     */
    private static final int SERVICE_CODE_ERROR_LOGIN_999 = 999;
    /**
     * Together with 999, this code is remapped to CLIENT_CODE_LOGIN_ERROR.
     */
    private static final int SERVICE_CODE_ERROR_LOGIN_1001001011 = 1001001011;
    /**
     * 升级app
     */
    public static final int SERVICE_CODE_ERROR_UPGRADE = 614;
    /**
     * 强制升级app
     */
    public static final int SERVICE_CODE_ERROR_UPGRADE_FORCE = 615;
    /**
     * 显示礼物弹窗
     */
    public static final int SERVICE_CODE_SHOW_GIFT_DIALOG = 3200122;
    /**
     * 注册错误
     */
    public static final int SERVICE_CODE_ERROR_REGISTER = 610;
    /**
     * 账号被禁用
     */
    public static final int SERVICE_CODE_ERROR_ACCOUNT_DISABLE = 612;
    /**
     * 账号被禁言
     */
    public static final int SERVICE_CODE_ERROR_ACCOUNT_MUTE = 613;
    /**
     * 文字直播有直播中的课程，不能开启新的直播
     */
    public static final int SERVICE_CODE_ERROR_SUBJECT_IS_LIVING = 702;
    /**
     * 文字直播-话题已经开始 Or 话题已结束
     */
    public static final int SERVICE_CODE_ERROR_SUBJECT_STARTED_OR_END = 703;

    /**
     * Starts true and is cleared by the first onNext, then read in onComplete; it is never reset,
     * so a wrapper reused for a second subscription will not report a cancel.
     */
    private boolean noResultReceived = true;

    /**
     * Observer，观察者，RxJava 2.x 中新定义的观察者接口
     * <p>
     * 除 onSubscribe(Disposable d) 外，其它 3 个同 RxJava 1.x 一致，
     * 之所以添加 onSubscribe(Disposable d) ，是为了让用户可以在覆写回调时可以终止订阅，使用 Disposable 的 dispose() 取消订阅。
     */
    @Override
    public void onSubscribe(Disposable d) {
        // Passing the Disposable on lets subclasses cancel the request from their onBegin
        // override.
        onBegin(d);
    }

    @Override
    public void onNext(T result) {
        // Cleared before dispatch so that a completed stream whose only result was a business
        // failure is not also reported through onCancel.
        noResultReceived = false;
        if (result.isSuccess()) {
            //请求成功
            onPreSuccessOrError();
            onSuccess(result);
        } else {
            //请求成功,业务逻辑失败,进入错误处理
            onPreSuccessOrError();
            // A null server message falls back to the localized unknown-error string, so the
            // message passed on keeps the @NonNull contract of onError.
            String msg = result.msg != null ? result.msg
                    : DSApplication.mCtx.getString(R.string.unknow_error);
            // The code is remapped before dispatch, e.g. 302 becomes 10006, 999 becomes 10003, and
            // 614 passes through unchanged.
            onError(msg, transformBusinessErrorCode(result.code));
        }
    }

    @Override
    public void onError(Throwable e) {
        // Transport or parsing failures arrive here instead of onNext; they are logged, and
        // ApiException.getErrorInfo turns them into a code and message pair.
        LogUtils.e(e);
        // Called before the error is dispatched, matching the order in onNext, so hooks such as
        // closing a progress dialog run first.
        onPreSuccessOrError();
        Pair<Integer, String> error = ApiException.getErrorInfo(e);
        // The Pair holds the code first and the message second, so the arguments are swapped to
        // fit onError(String, int).
        onError(error.second, error.first);
    }

    @Override
    public void onComplete() {
        //请求完成后，如果观察者未收到结果，则调用取消回调
        if (noResultReceived) {
            // Under the Observer contract onError and onComplete are mutually exclusive, so
            // onCancel fires only when the stream completes without emitting anything.
            onCancel();
        }
    }

    /**
     * 将部分服务器错误码转换为客户端错误码
     * {@link #CLIENT_CODE_SHOW_MSG_ERROR}
     * {@link #CLIENT_CODE_LOGIN_ERROR}
     *
     * @param code 服务器错误码
     */
    public static int transformBusinessErrorCode(int code) {
        // Any code not listed here, such as -100 or 19980217, is returned as is and reaches
        // subclasses unchanged.
        switch (code) {
            case SERVICE_CODE_ERROR_SHOW_MSG_300:
            case SERVICE_CODE_ERROR_SHOW_MSG_302:
            case SERVICE_CODE_ERROR_SHOW_MSG_700:
            case SERVICE_CODE_ERROR_SHOW_MSG_800:
            case SERVICE_CODE_ERROR_SHOW_SERVER_MSG:
                return CLIENT_CODE_SHOW_MSG_ERROR;
            case SERVICE_CODE_ERROR_LOGIN_999:
            case SERVICE_CODE_ERROR_LOGIN_1001001011:
                return CLIENT_CODE_LOGIN_ERROR;
            default:
                return code;
        }
    }

    /***
     * 请求成功或请求失败时 回调
     */
    public void onPreSuccessOrError() {

    }

    /***
     * 请求成功后回调
     * @param result
     */
    public abstract void onSuccess(@NonNull T result);

    /***
     * 服务器返回错误
     * @param message 错误信息
     * @param code  错误码
     */
    public abstract void onError(@NonNull String message, int code);

    /***
     * 开始请求
     */
    public void onBegin(Disposable d) {
    }

    /**
     * 请求完成但未收到结果
     */
    public void onCancel() {
    }
}
