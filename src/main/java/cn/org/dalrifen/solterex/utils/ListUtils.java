/*
 * Holds input checks and login gating for screens. Phone checks return a code (0 valid, 1 empty, 2
 * wrong length), which validatePhoneWithHint turns into a snackbar, and validateInputField also
 * reports errors to analytics. Authorization reads authFlag from the global
 * DSApplication.userInfo. requireLoginThen and checkLoginAndRedirect call content-service
 * endpoints and act on the result inside ApiCallback.onSuccess.
 */
package cn.org.dalrifen.solterex.utils;

import app.model.OrderStatus;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager;

import api.ApiClient;

import app.device.ApiResponse;
import app.device.ApiResponse2;
import app.presenter.ApiCallback;
import app.presenter.SchedulerUtils;

import cn.org.dalrifen.solterex.DSApplication;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.UserInfo;
import cn.org.dalrifen.solterex.network.kt.EmptyRequestBody;
import cn.org.dalrifen.solterex.view.activity.BaseActivity;
import cn.org.dalrifen.solterex.view.activity.LoginActivityNew;

import app.base.BaseView;

import java.util.List;

public class ListUtils {

    public static boolean isValidIndex(List list, int index) {
        // Returns true only for a non-null list with 0 <= index < size, so an empty list always
        // gives false.
        return list != null && index > -1 && index < list.size();
    }

    public static boolean isAuthorized(int courseId, int volume) {
        // Courses 1 and 2 and volume 0 are open to everyone. Otherwise the user's authFlag must be
        // 1, and with no user info getAuthFlag returns 0.
        return courseId == 1 || courseId == 2 || volume == 0 || getAuthFlag() ==1;
    }

    public static int validatePhoneWithHint(View anchor, String phone) {
        int result = checkPhoneFormat(phone);
        if (result == 1) {
            SnackbarUtil.showSnackbar(anchor, R.string.cannot_empty_hint);
        } else if (result == 2) {
            SnackbarUtil.showSnackbar(anchor, R.string.phone_format_error_hint);
        }
        return result;
    }

    public static boolean validatePhoneField(final TextView editText, final int pageId, int change) {
        return validateInputField(editText, pageId, change, null);
    }

    /**
     * When textToCheck is null or empty, the field's trimmed text is checked instead. The hint
     * snackbar is anchored on the field itself.
     */
    public static boolean validateInputField(final TextView editText, final int pageId, int change, @Nullable String textToCheck) {
        if (editText == null) {
            return false;
        }

        final String phone;
        if (TextUtils.isEmpty(textToCheck)) {
            phone = editText.getText().toString().trim();
        } else {
            phone = textToCheck;
        }
        int result = validatePhoneWithHint(editText, phone);

        //埋点
        final Context context = editText.getContext();
        // Analytics events are sent only when change is 0, and they carry the same hint string the
        // user saw. A valid number sends nothing.
        if (change == 0 && context != null) {
            if (result == 1) {
                AnalyticsManager.getCode(context, pageId, false, context.getResources().getString(R.string.cannot_empty_hint));

            } else if (result == 2) {
                AnalyticsManager.getCode(context, pageId, false, context.getResources().getString(R.string.phone_format_error_hint));
            }
        }
        return result == 0;
    }



    public static int checkPhoneFormat(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            // Spaces are removed before the length check, so "123 4567 8901" passes as 11
            // characters. The digits and prefix are not checked here.
            phone = phone.replace(" ", "");
            if (phone.length() != 11) {
                return 2;
            }
            return 0;
        }
        return 1;
    }

    public static boolean isPhoneValid(View anchor, String phone) {
        return validatePhoneWithHint(anchor, phone) == 0;
    }

    public static boolean isPasswordValid(View anchor, String password) {
        if (TextUtils.isEmpty(password)) {
            SnackbarUtil.showSnackbar(anchor, R.string.password_empty_hint);
            return false;
        } else if (password.length() < 5 || password.length() > 20) {
            SnackbarUtil.showSnackbar(anchor, R.string.password_format_error_hint);
            return false;
        }
        return true;
    }

    public static boolean checkPasswordField(TextView textView) {
        if (textView == null) {
            return false;
        }
        return isPasswordValid(textView, textView.getText().toString().trim());
    }

    @Deprecated
    public static void requireLogin(BaseView baseView, final SuccessCallback callback) {
        // Delegates with 9 as the loading mode that is passed on to ApiCallback.
        requireLoginThen(baseView, callback, 9);
    }

    public static void requireLoginThen(BaseView baseView, final SuccessCallback callback, int methodToastLoading) {
        // When not logged in locally, login opens and callback never runs. Otherwise callback runs
        // only from onSuccess of the server check.
        if (!UserSessionHelper.isLoggedIn()) {
            LoginActivityNew.start(baseView.hostContext());
            return;
        }
        ApiClient.getInstance().getContentService().checkSession(new EmptyRequestBody())
                .compose(SchedulerUtils.applyIoToMainScheduler())
                .subscribe(new ApiCallback<ApiResponse>(methodToastLoading, baseView) {
                    @Override
                    public void onSuccess(@NonNull ApiResponse result) {
                        callback.success();
                    }
                });
    }

    public static int getAuthFlag() {
        UserInfo userInfo = DSApplication.userInfo;
        if (userInfo != null) {
            return userInfo.authFlag;
        }
        return 0;
    }

    public interface SuccessCallback {
        void success();
    }

    public static void checkLoginAndRedirect(@Nullable final Activity activity) {
        if (null == activity) {
            return;
        }

        ApiClient.getInstance().getContentService()
                .checkBackgroundPermission(new EmptyRequestBody())
                .compose(SchedulerUtils.applyIoToMainScheduler())
                .subscribe(new ApiCallback<ApiResponse2<OrderStatus>>(0, activity instanceof BaseActivity ? (BaseActivity) activity : null) {
                    @Override
                    public void onSuccess(@NonNull ApiResponse2<OrderStatus> result) {
                        // The login screen opens only when the returned order status reports paid;
                        // otherwise nothing happens.
                        if (result.body.isPaid()) {
                            LoginActivityNew.start(activity);
                        }
                    }
                });
    }

    public static final String PHONE_REGEX = "^((13[0-9])|(14[0-9])|(15[0-9])|(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";

    public static final int MODE_SILENT = 0;
    public static final int MODE_ONE = 1;
    public static final int MODE_TWO = 2;
}
