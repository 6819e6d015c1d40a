/*
 * Forwards each check unchanged to CheckUtils, so the login screens keep a single implementation
 * of the phone and password rules. There is no logic or state here.
 */
package cn.org.dalrifen.solterex.utils;

import android.view.View;
import android.widget.TextView;

/**
 * Phone and password checks of the login screens under the names they use; each one runs the
 * matching {@link CheckUtils} call.
 */
public class ValidationUtils {
    /** Whether the field holds a valid phone number; a bad one gets a snackbar (and, for type 0, a report). */
    public static boolean checkPhone(TextView phoneInput, int viewId, int type) {
        return CheckUtils.checkPhone(phoneInput, viewId, type);
    }

    /** {@link CheckUtils#CHECK_PHONE_RESULT_OK}, _EMPTY (1) or _ILLEGAL_LENGTH (2), without any message. */
    public static int check(String phone) {
        return CheckUtils.onlyCheckPhone(phone);
    }

    /** Whether the number is valid; a bad one gets a snackbar on the view. */
    public static boolean matchesPhone(View view, String phone) {
        return CheckUtils.checkPhoneWithSnack(view, phone);
    }

    /**
     * The result of CheckUtils.checkPwd, including any message it shows, is passed back as it is.
     */
    public static boolean isPasswordValid(TextView passwordInput) {
        return CheckUtils.checkPwd(passwordInput);
    }
}
