/*
 * Binds the sixteen child views of the new login screen's layout, plus the root, to typed fields.
 * The inflate overloads inflate the layout, optionally add it to a parent, and call bind. bind
 * checks fifteen ids in a fixed order, from cl_content through tv_weichat, and stops at the first
 * one that is missing. The root is not looked up by id: it is the view passed in, so it fills both
 * the private rootView and the public clRoot. A completed holder therefore has every field
 * non-null, and clRoot == getRoot() holds.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.KeyWordsTextView;

public final class ActivityLoginNewBinding implements ViewBinding {
    /**
     * Outermost view of the layout. bind sets it to the same object as clRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContent;

    /**
     * Not found by id lookup in bind. It holds the passed root view itself, so changes made
     * through clRoot and through getRoot affect one view.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final ImageView ivClear;

    @NonNull
    public final ImageView ivPasswordStatus;

    @NonNull
    public final TextView tvAgreement;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvDes;

    @NonNull
    public final TextView tvForgetPwd;

    /**
     * Uses the project's KeyWordsTextView type. A view with this id of another type makes the cast
     * in bind throw ClassCastException.
     */
    @NonNull
    public final KeyWordsTextView tvGotoFeedback;

    @NonNull
    public final TextView tvLoginType;

    @NonNull
    public final TextView tvSkip;

    @NonNull
    public final TextView tvTitleDes;

    @NonNull
    public final TextView tvWeichat;

    private ActivityLoginNewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clRoot,
            @NonNull EditText etPassword, @NonNull EditText etPhone, @NonNull ImageView ivCheck,
            @NonNull ImageView ivClear, @NonNull ImageView ivPasswordStatus,
            @NonNull TextView tvAgreement, @NonNull TextView tvConfirm, @NonNull TextView tvDes,
            @NonNull TextView tvForgetPwd, @NonNull KeyWordsTextView tvGotoFeedback,
            @NonNull TextView tvLoginType, @NonNull TextView tvSkip, @NonNull TextView tvTitleDes,
            @NonNull TextView tvWeichat) {
        this.rootView = rootView;
        this.clContent = clContent;
        this.clRoot = clRoot;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.ivCheck = ivCheck;
        this.ivClear = ivClear;
        this.ivPasswordStatus = ivPasswordStatus;
        this.tvAgreement = tvAgreement;
        this.tvConfirm = tvConfirm;
        this.tvDes = tvDes;
        this.tvForgetPwd = tvForgetPwd;
        this.tvGotoFeedback = tvGotoFeedback;
        this.tvLoginType = tvLoginType;
        this.tvSkip = tvSkip;
        this.tvTitleDes = tvTitleDes;
        this.tvWeichat = tvWeichat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates without a parent or attaching; same as calling the three-argument form with
        // null and false.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityLoginNewBinding inflate(@NonNull LayoutInflater layoutInflater,
            @Nullable ViewGroup viewGroup, boolean z) {
        // attachToRoot is false so the inflated root is returned rather than the parent. When z is
        // true, the root is added to the parent explicitly below.
        View inflate = layoutInflater.inflate(R.layout.activity_login_new, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static ActivityLoginNewBinding bind(@NonNull View view) {
        // i always names the id of the lookup in progress. If the first eight lookups succeed and
        // tv_des is absent, i holds R.id.tv_des when control falls through, and the exception
        // names that view.
        int i = R.id.cl_content;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_content);
        if (constraintLayout != null) {
            // The root cast happens only after cl_content is found, so a root of the wrong type
            // surfaces as ClassCastException only when that first lookup succeeds.
            ConstraintLayout constraintLayout2 = (ConstraintLayout) view;
            i = R.id.et_password;
            // From here on, each found view is kept in a numbered local whose number follows
            // lookup order within its type. That order must match the constructor's parameter
            // order below.
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.et_password);
            if (editText != null) {
                i = R.id.et_phone;
                EditText editText2 = (EditText) ViewBindings.findChildViewById(view, R.id.et_phone);
                if (editText2 != null) {
                    i = R.id.iv_check;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_check);
                    if (imageView != null) {
                        i = R.id.iv_clear;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_clear);
                        if (imageView2 != null) {
                            i = R.id.iv_password_status;
                            ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_password_status);
                            if (imageView3 != null) {
                                i = R.id.tv_agreement;
                                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_agreement);
                                if (textView != null) {
                                    i = R.id.tv_confirm;
                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_confirm);
                                    if (textView2 != null) {
                                        i = R.id.tv_des;
                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_des);
                                        if (textView3 != null) {
                                            i = R.id.tv_forget_pwd;
                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_forget_pwd);
                                            if (textView4 != null) {
                                                i = R.id.tv_goto_feedback;
                                                KeyWordsTextView keyWordsTextView = (KeyWordsTextView) ViewBindings.findChildViewById(view, R.id.tv_goto_feedback);
                                                if (keyWordsTextView != null) {
                                                    i = R.id.tv_login_type;
                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_login_type);
                                                    if (textView5 != null) {
                                                        i = R.id.tvSkip;
                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSkip);
                                                        if (textView6 != null) {
                                                            i = R.id.tv_title_des;
                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_title_des);
                                                            if (textView7 != null) {
                                                                i = R.id.tv_weichat;
                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_weichat);
                                                                if (textView8 != null) {
                                                                    // constraintLayout2 is passed twice, as rootView and
                                                                    // as clRoot. The eight TextView-typed values are
                                                                    // positional, so reordering them compiles but binds
                                                                    // fields to the wrong views.
                                                                    return new ActivityLoginNewBinding(constraintLayout2, constraintLayout,
                                                                            constraintLayout2, editText, editText2, imageView,
                                                                            imageView2, imageView3, textView, textView2,
                                                                            textView3, textView4, keyWordsTextView,
                                                                            textView5, textView6, textView7, textView8);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any of the fifteen lookups returns null. getResourceName turns the int id
        // into its readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
