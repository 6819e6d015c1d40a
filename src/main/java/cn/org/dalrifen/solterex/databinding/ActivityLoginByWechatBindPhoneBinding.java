/*
 * Binds the views of the phone-binding login screen's layout to typed fields: a confirm button,
 * two edit fields and three text views. The inflate overloads inflate the layout, optionally add
 * it to a parent, and pass the result to bind. bind looks up the six children one after another
 * and builds the holder only when all are present; otherwise it throws with the resource name of
 * the first missing id.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.KeyWordsTextView;

public final class ActivityLoginByWechatBindPhoneBinding implements ViewBinding {
    /**
     * Outermost LinearLayout, exposed through getRoot instead of as a public field.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final DSButton btnConfirm;

    @NonNull
    public final EditText etCode;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final DSTextView tvClickLabel;

    @NonNull
    public final TextView tvCompleteInfo;

    @NonNull
    public final KeyWordsTextView tvGotoFeedback;

    private ActivityLoginByWechatBindPhoneBinding(@NonNull LinearLayout rootView,
            @NonNull DSButton btnConfirm, @NonNull EditText etCode, @NonNull EditText etPhone,
            @NonNull DSTextView tvClickLabel, @NonNull TextView tvCompleteInfo,
            @NonNull KeyWordsTextView tvGotoFeedback) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.tvClickLabel = tvClickLabel;
        this.tvCompleteInfo = tvCompleteInfo;
        this.tvGotoFeedback = tvGotoFeedback;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginByWechatBindPhoneBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Same as the three-argument form with a null parent and no attaching.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityLoginByWechatBindPhoneBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the inflater returns the inflated root rather than the parent.
        // The parent only supplies layout params, and adding to it is left to the z check below.
        View inflate = layoutInflater.inflate(R.layout.activity_login_by_wechat_bind_phone, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityLoginByWechatBindPhoneBinding bind(@NonNull View view) {
        // i tracks the id currently being looked up. For example, if btn_confirm is found but
        // et_code is not, i holds R.id.et_code when the nested checks fall through, and the
        // message names that resource.
        int i = R.id.btn_confirm;
        DSButton dSButton = (DSButton) ViewBindings.findChildViewById(view, R.id.btn_confirm);
        if (dSButton != null) {
            i = R.id.et_code;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.et_code);
            if (editText != null) {
                i = R.id.et_phone;
                // The second EditText is kept in its own local so the constructor can tell the
                // code field from the phone field, since both have the same type.
                EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.et_phone);
                if (editText2 != null) {
                    i = R.id.tv_click_label;
                    DSTextView dSTextView = (DSTextView) ViewBindings.findChildViewById(view, R.id.tv_click_label);
                    if (dSTextView != null) {
                        i = R.id.tv_complete_info;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_complete_info);
                        if (textView != null) {
                            i = R.id.tv_goto_feedback;
                            KeyWordsTextView keyWordsTextView = (KeyWordsTextView) ViewBindings.findChildViewById(view, R.id.tv_goto_feedback);
                            if (keyWordsTextView != null) {
                                // Arguments are positional. Swapping the two EditText values would
                                // still compile but would bind etCode and etPhone to the wrong
                                // views.
                                return new ActivityLoginByWechatBindPhoneBinding((LinearLayout) view,
                                        dSButton, editText, editText2, dSTextView, textView, keyWordsTextView);
                            }
                        }
                    }
                }
            }
        }
        // Thrown on the first null lookup. Resources.getResourceName turns the numeric id into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
