/*
 * Validates login-form input and account state. Phone and password checks read a TextView or a
 * string, show a SnackBar message when the value fails, and return either a boolean or a result
 * code. The TextView phone variant also reports failures to AnalyticsManager when type is 0. The
 * session and disabled-account checks call the v2 service on the IO scheduler and get their
 * results on the main thread. They open the login screen when no user is logged in or when the
 * server reports the account as disabled. The permission and auth-state helpers read the global
 * DSApplication.userInfo.
 */
package cn.org.dalrifen.solterex.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager;
import cn.org.dalrifen.solterex.engine.bean.DisableAccountData;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.engine.view.IBaseView;
import cn.org.dalrifen.solterex.network.ApiManager;
import cn.org.dalrifen.solterex.network.base.BaseResult;
import cn.org.dalrifen.solterex.network.base.Result;
import cn.org.dalrifen.solterex.network.kt.NoBodyV2;
import cn.org.dalrifen.solterex.network.rxjava.FlagCallbackWrapper;
import cn.org.dalrifen.solterex.network.rxjava.RxSchedulersHelper;
import cn.org.dalrifen.solterex.view.activity.BaseActivity;
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew;

import java.util.List;

/**
 * @description 检查工具类
 */
public class CheckUtils {
    /**
     * Result codes returned by onlyCheckPhone and checkPhone(View, String); only this value means
     * the number passed.
     */
    public static final int CHECK_PHONE_RESULT_OK = 0;
    /**
     * 空的
     */
    public static final int CHECK_PHONE_RESULT_EMPTY = 1;
    /**
     * 非法长度
     */
    public static final int CHECK_PHONE_RESULT_ILLEGAL_LENGTH = 2;

    private static final String phoneRegex = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";

    /**
     * Accepts a password of 5 to 20 characters inclusive, so "abcd" fails and "abcde" passes. A
     * null or empty value and an out-of-range length each show their own SnackBar message on the
     * given view and return false.
     */
    private static boolean checkPasswordLength(View view, String password) {
        if (TextUtils.isEmpty(password)) {
            SnackBarUtil.show(view, R.string.empty_password);
            return false;
        }

        if (password.length() < 5 || password.length() > 20) {
            SnackBarUtil.show(view, R.string.please_input_right_pwd);
            return false;
        }

        return true;
    }

    /**
     * A null activity returns without sending a request. The wrapper receives the activity only
     * when it is a BaseActivity, and null otherwise. On success, a disabled account sends the user
     * to LoginActivityNew from this activity; an enabled account does nothing.
     */
    public static void checkDisableAccount(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        ApiManager.getInstance().getKtServiceV2()
                .checkDisableAccount(new NoBodyV2())
                .compose(RxSchedulersHelper.ioMainThread())
                .subscribe(new FlagCallbackWrapper<Result<DisableAccountData>>(0, activity instanceof BaseActivity ? (BaseActivity) activity : null) {
                    @Override
                    public void onSuccess(@NonNull Result<DisableAccountData> result) {
                        if (result.body.isDisableAccount()) {
                            LoginActivityNew.start(activity);
                        }
                    }
                });
    }

    /**
     * True only for a valid position in a non-null list: for a list of size 3, indices 0 to 2
     * pass, and -1 or 3 fail.
     */
    public static boolean checkIndexBound(List list, int index) {
        return list != null && index > -1 && index < list.size();
    }

    /**
     * @description 检测  是不是医生 || 实名认证过的
     */
    public static boolean checkPermissionSubjectSpeak(int identityType, int sponsorType) {
        // Any one condition grants permission: identity type 1 or 2, sponsor type 0, or a current
        // user whose authFlag is 1.
        return identityType == 1 || identityType == 2
                || sponsorType == 0
                || DSApplication.userInfo.authFlag == 1;
    }

    public static boolean checkPhone(TextView phoneInput, int viewId, int type) {
        // Passes a null number so that the text is read from the input itself.
        return checkPhone(phoneInput, viewId, type, null);
    }

    public static boolean checkPhoneWithSnack(View view, String phoneStr) {
        return checkPhone(view, phoneStr) == CHECK_PHONE_RESULT_OK;
    }

    public static boolean checkPwd(TextView pwdInput) {
        if (pwdInput == null) {
            return false;
        }
        // The text is trimmed before its length is checked, so leading and trailing spaces do not
        // count toward the 5 to 20 limit.
        String pwdStr = pwdInput.getText().toString().trim();
        return checkPasswordLength(pwdInput, pwdStr);
    }

    /**
     * With no logged-in user, the login screen opens and no request is made. Otherwise the
     * callback runs only after the server accepts the session. Failures go to FlagCallbackWrapper
     * with the given processFlag, and the callback is not called for them.
     */
    public static void checkSession(IBaseView iBaseView, CheckSessionCallback callback, int processFlag) {
        if (!UserUtils.isLogin()) {
            LoginActivityNew.start(iBaseView.getMyContext());
            return;
        }
        ApiManager.getInstance().getKtServiceV2()
                .checkSession(new NoBodyV2())
                .compose(RxSchedulersHelper.ioMainThread())
                .subscribe(new FlagCallbackWrapper<BaseResult>(processFlag, iBaseView) {
                    @Override
                    public void onSuccess(@NonNull BaseResult baseResult) {
                        callback.success();
                    }
                });
    }

    /**
     * Runs the plain check, then shows the SnackBar that matches an empty or wrong-length result;
     * an OK result shows nothing. The code is returned so that callers can branch on the reason.
     */
    public static int checkPhone(View view, String phoneStr) {
        int checkResult = onlyCheckPhone(phoneStr);
        if (checkResult == CHECK_PHONE_RESULT_EMPTY) {
            SnackBarUtil.show(view, R.string.empty_username);
        } else if (checkResult == CHECK_PHONE_RESULT_ILLEGAL_LENGTH) {
            SnackBarUtil.show(view, R.string.phone_is_too_short);
        }
        return checkResult;
    }

    public static boolean checkPhone(TextView phoneInput, int viewId, int type, @Nullable String phoneStr) {
        if (phoneInput == null) {
            return false;
        }
        // An explicitly given number takes precedence; a null or empty one falls back to the
        // trimmed text of the input.
        phoneStr = TextUtils.isEmpty(phoneStr) ? phoneInput.getText().toString().trim() : phoneStr;
        int checkResult = checkPhone(phoneInput, phoneStr);
        Context context = phoneInput.getContext();
        // Analytics are reported only for type 0 with a non-null context, using the same message
        // text the SnackBar showed.
        if (type == 0 && context != null) {
            if (checkResult == CHECK_PHONE_RESULT_EMPTY) {
                AnalyticsManager.getCode(context, viewId, false, context.getResources().getString(R.string.empty_username));
            } else if (checkResult == CHECK_PHONE_RESULT_ILLEGAL_LENGTH) {
                AnalyticsManager.getCode(context, viewId, false, context.getResources().getString(R.string.phone_is_too_short));
            }
        }
        return checkResult == CHECK_PHONE_RESULT_OK;
    }

    @Deprecated
    public static void checkSession(IBaseView iBaseView, CheckSessionCallback callback) {
        // Same as the three-argument form with processFlag 9.
        checkSession(iBaseView, callback, 9);
    }

    public static int getAuthState() {
        UserInfo userInfo = DSApplication.userInfo;
        // Returns 0 when no user is loaded.
        return userInfo != null ? userInfo.authFlag : 0;
    }

    /**
     * Spaces anywhere are removed and only the remaining length is checked, so "138 0013 8000"
     * passes with 11 characters. The content is not matched against phoneRegex here. Null and
     * empty input give EMPTY.
     */
    public static int onlyCheckPhone(String phoneStr) {
        int checkResult = CHECK_PHONE_RESULT_OK;
        if (TextUtils.isEmpty(phoneStr)) {
            checkResult = CHECK_PHONE_RESULT_EMPTY;
        } else {
            String str = phoneStr.replace(" ", "");
            if (str.length() != 11) {
                checkResult = CHECK_PHONE_RESULT_ILLEGAL_LENGTH;
            }
        }
        return checkResult;
    }

    public interface CheckSessionCallback {
        void success();
    }
}
