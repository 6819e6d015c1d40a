/*
 * Builds and shows the app's modal dialogs from static helpers, each creating an AlertDialog on
 * the given Activity or Context, filling its views and wiring button clicks to a
 * ConfirmCancelCallback, a navigation call or a plain dismiss. Many custom-layout dialogs look up
 * their views only after show(), which installs the content view, then resize the window through
 * setDialogWidthHeight or setWindowWidth. Two web dialogs share createProtocolWebDialog and attach
 * a DefaultAllTypeJumpHelper to the web view's tag, clearing it on dismiss. The class keeps no
 * state beyond one tag object that marks rows added at runtime to department list items. Most
 * click handlers also report the click through SensorsDataAutoTrackHelper.
 */
package cn.org.dalrifen.solterex.engine.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.article.detail.bean.AuthLimitDepartmentShowBean;
import cn.org.dalrifen.solterex.component.analytics.AnalyticsManager;
import cn.org.dalrifen.solterex.databinding.CommonItemContentLimitDialogDepartmentBinding;
import cn.org.dalrifen.solterex.databinding.DialogProtocolUpdateBinding;
import cn.org.dalrifen.solterex.databinding.UserDialogApplyMemberBinding;
import cn.org.dalrifen.solterex.expansion.CommonExtentionKt;
import cn.org.dalrifen.solterex.expansion.ViewExtentionKt;
import cn.org.dalrifen.solterex.utils.ActivityLaunchUtil;
import cn.org.dalrifen.solterex.utils.DSUtils;
import cn.org.dalrifen.solterex.utils.ImageViewUtilKt;
import cn.org.dalrifen.solterex.utils.StringUtil;
import cn.org.dalrifen.solterex.utils.SystemUtil;
import cn.org.dalrifen.solterex.utils.UIUtil;
import cn.org.dalrifen.solterex.utils.webview.DefaultAllTypeJumpHelper;
import cn.org.dalrifen.solterex.utils.webview.WebViewHelper;
import cn.org.dalrifen.solterex.view.activity.AuthStep1Activity;
import cn.org.dalrifen.solterex.view.activity.BaseActivity;
import cn.org.dalrifen.solterex.view.activity.ChangePhoneActivity;
import cn.org.dalrifen.solterex.view.adapter.base.BaseListAdapterKT;
import cn.org.dalrifen.solterex.view.customview.CustomRadiusWebview;
import cn.org.dalrifen.solterex.view.customview.DSWebView;
import cn.org.dalrifen.solterex.view.customview.wximgpicker.utils.ScreenUtils;
import cn.org.dalrifen.solterex.view.itemdecoration.MyLinearDividerDecoration;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DialogManager {

    /**
     * Marker set as the tag on every TextView added in bindData; it is compared by identity (==),
     * so only views tagged by this code match and are removed when a recycled row is bound again.
     */
    private static final Object DEPARTMENT_ITEM_TAG = new Object();

    /**
     * Returns the shown dialog with its web view, or null when the activity is null or
     * StringUtil.isLegalUrl rejects the URL; callers then attach their own jump helper and dismiss
     * listener.
     */
    @Nullable
    private static Pair<AlertDialog, DSWebView> createProtocolWebDialog(
            @Nullable Activity activity,
            @Nullable String url,
            boolean areaCancelable) {
        if (activity == null) {
            return null;
        }
        if (!StringUtil.isLegalUrl(url)) {
            return null;
        }
        // Screen size is read once and used both for the web view's layout params and for the
        // dialog window, so the page fills the whole screen.
        int screenWidth = UIUtil.getScreenWidth(activity);
        int screenHeight = UIUtil.getScreenHeight(activity);

        View root = View.inflate(activity, R.layout.dialog_protocol_update, null);
        DialogProtocolUpdateBinding gBinding = DialogProtocolUpdateBinding.bind(root);
        DSWebView dsWebView = gBinding.dsWebview;
        dsWebView.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
        // The dialog is shown before the web view is sized and loaded; the size set on its layout
        // params takes effect on the next layout pass.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setCancelable(areaCancelable)
                .setView(gBinding.getRoot())
                .show();
        dsWebView.getLayoutParams().height = screenHeight;
        dsWebView.getLayoutParams().width = screenWidth;
        WebViewHelper.commonSetup(dsWebView);
        dsWebView.disableJavascriptDialogBlock(true);
        JSHookAop.loadUrl(dsWebView, url);
        dsWebView.loadUrl(url);
        Window window = dialog.getWindow();
        if (window != null) {
            // 设置窗口背景色,在有圆角的view背后
            window.setBackgroundDrawableResource(android.R.color.transparent);
            setDialogWidthHeight(window, screenWidth, screenHeight);
        }

        return new Pair<>(dialog, dsWebView);
    }


    /**
     * Both hooks default to doing nothing, so callers override only what they need; whether the
     * dialog is dismissed for them depends on which show method is used.
     */
    public static class ConfirmCancelCallback {

        @SuppressWarnings("unused")
        public void onConfirm(DialogInterface dialog) {

        }

        @SuppressWarnings("unused")
        public void onCancel(DialogInterface dialog) {

        }

    }

    /**
     * Uses the screen height in landscape and the width otherwise, minus a 64 dp margin; for
     * example, with 64 dp converted to 192 px, a 1080 px wide portrait screen gives 888 px.
     */
    private static int getContentMaxSize(@Nullable Activity activity) {
        return (isLandscape(activity) ? UIUtil.getScreenHeight(activity)
                : UIUtil.getScreenWidth(activity)) - UIUtil.dip2px(64);
    }

    /**
     * A null activity or missing configuration counts as portrait, so getContentMaxSize then falls
     * to the width branch.
     */
    private static boolean isLandscape(@Nullable Activity activity) {
        return activity != null && activity.getResources().getConfiguration() != null
                && Configuration.ORIENTATION_LANDSCAPE == activity.getResources().getConfiguration().orientation;
    }


    /**
     * 设置dialog的默认宽度(285dp)
     */
    public static void setDialogDefaultWidth(Dialog dialog) {
        // The 285 is handed to setDialogWidth, which runs it through UIUtil.dip2px before using it
        // as the window width.
        setDialogWidth(dialog, 285);
    }

    public static void setDialogWidth(Dialog dialog, int px) {
        // Returns without change if the dialog is null or not yet showing, so this must be called
        // after show().
        if (dialog == null || !dialog.isShowing()) {
            return;
        }
        Window window = dialog.getWindow();
        if (null == window) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Only the width is touched; height and other attributes already on the window are kept,
        // because the existing attributes object is edited and written back.
        attributes.width = UIUtil.dip2px(px);
        window.setAttributes(attributes);
    }


    public static void setDialogWidthHeight(Window window, int width, int height) {
        // Centers the window; the window.setLayout call at the end is what applies both sizes, and
        // it accepts WRAP_CONTENT as a height.
        window.setGravity(Gravity.CENTER);
        // 获取窗口布局参数对象
        WindowManager.LayoutParams lp = window.getAttributes();
        // 设置宽度
        lp.width = width;
        // 设置高度
        lp.height = height;
        // 设置生效
        window.setLayout(width, height);
    }

    //设置dialog控制宽度比例
    public static void setWindowWidth(Context context, AlertDialog dialog, float percent) {
        // Does nothing when the dialog has no window; otherwise sets the scale animation, a
        // transparent background and a width of percent of the screen width, e.g. 0.8 of 1080 px
        // gives 864 px, with the height wrapping content.
        Window dialogWindow = dialog.getWindow();
        if (null != dialogWindow) {
            dialogWindow.setWindowAnimations(R.style.picker_view_scale_anim);
            dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
            setDialogWidthHeight(dialogWindow, (int) (ScreenUtils.getScreenWidth(context) * percent), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Wraps the caller's callback so confirming first opens AuthStep1Activity and then forwards;
     * the callback is invoked without a null check, so a non-null one is required. The dialog
     * itself is dismissed after either button by createConfirmPromptDialog.
     */
    public static void show2AuthDialog(@Nullable Activity activity, ConfirmCancelCallback callback) {
        createConfirmPromptDialog(activity, Html.fromHtml(StringUtil.getString(R.string.course_additional_question_only_open_to_auth_user_please_to_auth)),
                StringUtil.getString(R.string.cancel),
                StringUtil.getString(R.string.go_to_certification),
                new ConfirmCancelCallback() {
                    @Override
                    public void onConfirm(DialogInterface dialog) {
                        AuthStep1Activity.start(activity);
                        callback.onConfirm(dialog);
                    }

                    @Override
                    public void onCancel(DialogInterface dialog) {
                        callback.onCancel(dialog);
                    }
                });
    }


    /**
     * Non-cancelable dialog with a translucent style: the apply button opens authentication
     * through ActivityLaunchUtil and closes the dialog, and the close icon only dismisses it.
     */
    public static void showApplyMemeberDialog(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        UserDialogApplyMemberBinding viewBinding
                = UserDialogApplyMemberBinding.inflate(activity.getLayoutInflater());
        AlertDialog dlg = new AlertDialog.Builder(activity, R.style.AlertDialogTranslucent)
                .setView(viewBinding.getRoot())
                .setCancelable(false)
                .show();
        viewBinding.rtvApply.setOnClickListener(v -> {
            ActivityLaunchUtil.jumpAuth(activity);
            dlg.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        viewBinding.ivClose.setOnClickListener(v -> {
            dlg.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    public static AlertDialog showBindPhoneDialog(Context context) {
        // Uses the default message and button labels; confirming opens ChangePhoneActivity.
        return showBindPhoneDialog(context, R.string.bind_phone_use_more_features, R.string.confirm, R.string.cancel);
    }

    @SuppressWarnings("WeakerAccess")
    public static AlertDialog showBindPhoneDialog(Context context, @StringRes int msgRes, @StringRes int positiveRes, @StringRes int negativeRes) {
        // The context is cast to Activity, so a non-Activity context fails here with a
        // ClassCastException.
        return showPromptDialogWithConfirmCallback((Activity) context, msgRes, positiveRes, negativeRes, new ConfirmCancelCallback() {
            @Override
            public void onConfirm(DialogInterface dialog) {
                ChangePhoneActivity.start(context);
            }
        });
    }


    /**
     * Uses the change-number / direct-login texts of showTipsDialog; in that dialog the
     * change-number text calls onCancel and the login text calls onConfirm.
     */
    public static void showBindPhoneTipsDialog(Activity activity, ConfirmCancelCallback callback) {
        if (activity == null) {
            return;
        }
        Resources resources = activity.getResources();
        showTipsDialog(activity, resources.getString(R.string.common_system_hint),
                resources.getString(R.string.bind_phone_to_login_tips),
                resources.getString(R.string.change_phone_num),
                resources.getString(R.string.direct_lonin),
                resources.getColor(R.color.color99),
                resources.getColor(R.color.blue_link),
                callback);
    }


    public static void showBusinessErrorDialog(@Nullable Activity activity, String errMsg) {
        // Nothing is shown for a null activity or an empty message.
        if (activity == null || TextUtils.isEmpty(errMsg)) {
            return;
        }

        new AlertDialog.Builder(activity)
                .setTitle(R.string.common_error)
                .setMessage(errMsg)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm,
                        (dialog, which) -> {
                            // Confirming finishes the whole activity, not just the dialog, and the
                            // dialog cannot be cancelled otherwise.
                            activity.finish();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }).show();
    }


    /**
     * Returns null only when the activity is null. The sys flag picks the small layout in a window
     * sized by getContentMaxSize, or otherwise the full-screen layout whose root is stretched to
     * the screen size.
     */
    @Nullable
    public static AlertDialog showContentLimitDialog(
            @Nullable Activity activity,
            String content,
            @Nullable List<AuthLimitDepartmentShowBean> departments,
            @StringRes int cancelTxt,
            @StringRes int confirmTxt,
            ConfirmCancelCallback callback,
            boolean sys) {
        AlertDialog dialog = null;
        if (activity != null) {
            dialog = new AlertDialog.Builder(activity, sys ? R.style.AlertDialogCustom : R.style.AdFullscreen)
                    .setView(View.inflate(activity, sys ? R.layout.common_dialog_content_limit_small :
                            R.layout.common_dialog_content_limit, null))
                    .show();
            ((TextView) dialog.findViewById(R.id.tvContent)).setText(content);
            // A null or empty list skips adapter setup and later hides the department group.
            boolean hasDepartments = departments != null && !departments.isEmpty();
            View groupDepartment = dialog.findViewById(R.id.groupDepartment);
            if (hasDepartments) {
                RecyclerView rvDepartment = dialog.findViewById(R.id.rvDepartment);
                rvDepartment.addItemDecoration(new MyLinearDividerDecoration.Builder(activity)
                        .setHeightOrWidth(CommonExtentionKt.getDp(8))
                        .setColor(R.color.transparent)
                        .builder());
                // Each list row shows the bean's identity text followed by one bulleted line per
                // string in bean.getList(), built as views at bind time.
                rvDepartment.setAdapter(new BaseListAdapterKT<AuthLimitDepartmentShowBean>(departments, R.layout.common_item_content_limit_dialog_department) {
                    @Override
                    public void bindData(@NonNull BaseListVH vh, int bindPosition, int dataPosition) {
                        // Reads by bindPosition from the list passed in, so the adapter's
                        // positions must line up with that list.
                        AuthLimitDepartmentShowBean bean = departments.get(bindPosition);
                        CommonItemContentLimitDialogDepartmentBinding gBinding = CommonItemContentLimitDialogDepartmentBinding.bind(vh.itemView);
                        gBinding.tvId.setText(bean.getIdentityText());
                        // Walks children from last to first so removing one does not shift the
                        // indexes still to be checked; this clears rows added by an earlier bind
                        // of the same recycled view before new ones are added.
                        for (int c = gBinding.getRoot().getChildCount() - 1; c >= 0; c--) {
                            if (gBinding.getRoot().getChildAt(c).getTag() == DEPARTMENT_ITEM_TAG) {
                                gBinding.getRoot().removeViewAt(c);
                            }
                        }
                        // Holds the id of the last added item text, 0 before the first row; the
                        // next bullet is placed below that text, so a wrapped multi-line item
                        // pushes later rows down.
                        int preViewId = 0;
                        for (String item : bean.getList()) {
                            // Width 0 with start and end constraints makes the view fill the space
                            // between its constraints.
                            ConstraintLayout.LayoutParams tvDotParams = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                            TextView tvDot = new TextView(activity);
                            int genDotViewId = View.generateViewId();
                            tvDot.setId(genDotViewId);
                            tvDot.setTag(DEPARTMENT_ITEM_TAG);
                            tvDot.setText("· ");
                            tvDot.setTextColor(DSUtils.getColor(R.color.color33));
                            tvDot.setTextSize(12);
                            tvDotParams.startToEnd = gBinding.viewLine.getId();
                            // The first bullet aligns with the parent's top; each later one sits
                            // 10 dp below the previous item text. For a list of two strings,
                            // bullet one is at the top and bullet two is 10 dp under the first
                            // string's text.
                            if (preViewId == 0)
                                tvDotParams.topToTop = ConstraintSet.PARENT_ID;
                            else {
                                tvDotParams.topToBottom = preViewId;
                                tvDotParams.topMargin = CommonExtentionKt.getDp(10);
                            }
                            tvDotParams.leftMargin = CommonExtentionKt.getDp(5);
                            gBinding.getRoot().addView(tvDot, tvDotParams);
                            TextView tvItem = new TextView(activity);
                            preViewId = View.generateViewId();
                            tvItem.setId(preViewId);
                            tvItem.setTag(DEPARTMENT_ITEM_TAG);
                            tvItem.setText(item);
                            tvItem.setTextColor(DSUtils.getColor(R.color.color33));
                            tvItem.setTextSize(12);
                            ConstraintLayout.LayoutParams tvItemParam = new ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT);
                            // The item text shares the bullet's top edge and spans from the
                            // bullet's end to the parent's end, so long text wraps inside the row.
                            tvItemParam.topToTop = genDotViewId;
                            tvItemParam.startToEnd = genDotViewId;
                            tvItemParam.endToEnd = ConstraintSet.PARENT_ID;
                            gBinding.getRoot().addView(tvItem, tvItemParam);
                        }
                    }
                });
            }
            // In the small layout the title also takes confirmTxt and is hidden when that resource
            // id is 0.
            if (sys) {
                TextView tv_title = dialog.findViewById(R.id.tv_title);
                if (tv_title != null) {
                    if (confirmTxt != 0) {
                        tv_title.setText(confirmTxt);
                    } else {
                        tv_title.setVisibility(View.GONE);
                    }
                }
            }
            //有取消确认
            View tvConfirm = dialog.findViewById(R.id.tvConfirm);
            // A confirmTxt of 0 hides the confirm button. When a callback is given it is invoked
            // instead of dismissing, so the callback decides whether to close the dialog.
            if (tvConfirm != null) {
                if (confirmTxt != 0) {
                    ((TextView) tvConfirm).setText(confirmTxt);
                    // The lambda needs an effectively final reference, and dialog is reassigned
                    // above, so a copy is taken.
                    AlertDialog finalDialog = dialog;
                    tvConfirm.setOnClickListener(v -> {
                        if (callback != null) {
                            callback.onConfirm(finalDialog);
                        } else {
                            finalDialog.dismiss();
                        }
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                } else {
                    tvConfirm.setVisibility(View.GONE);
                }
            }
            View tvCancel = dialog.findViewById(R.id.tvCancel);
            // The cancel label is set only for the full-screen layout; the small layout keeps the
            // text it was inflated with.
            if (!sys && (tvCancel instanceof TextView)) {
                ((TextView) tvCancel).setText(cancelTxt);
            }

            AlertDialog finalDialog = dialog;
            // As with confirm, a non-null callback replaces the default dismiss.
            tvCancel.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onCancel(finalDialog);
                } else {
                    finalDialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
            if (!sys) {
                ViewExtentionKt.setIsShow2(groupDepartment, hasDepartments);
                DisplayMetrics screenSize = ScreenUtils.getScreenSize(activity);
                // The full-screen root view is resized to the screen's pixel size.
                ViewGroup.LayoutParams layoutParams = dialog.findViewById(R.id.clRoot).getLayoutParams();
                layoutParams.width = screenSize.widthPixels;
                layoutParams.height = screenSize.heightPixels;
            } else {
                ViewExtentionKt.setIsShow(groupDepartment, hasDepartments);
                // The small variant gets a transparent window so the layout's own background
                // shows, with a width from getContentMaxSize and a height that wraps content.
                Window window = dialog.getWindow();
                if (window != null) {
                    window.setBackgroundDrawableResource(android.R.color.transparent);
                    setDialogWidthHeight(window, getContentMaxSize(activity), ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        }

        return dialog;
    }

    /**
     * Returns null for a null activity; otherwise a non-cancelable dialog whose two buttons both
     * dismiss it after an optional callback, so callbacks need not dismiss.
     */
    @Nullable
    private static AlertDialog createConfirmPromptDialog(@Nullable Activity activity,
                                                         CharSequence des,
                                                         CharSequence cancelText,
                                                         CharSequence confirmText,
                                                         @Nullable ConfirmCancelCallback callback) {
        if (activity == null) {
            return null;
        }

        // setView with a layout id inflates only when the dialog is shown, which is why the views
        // are looked up after show().
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(R.layout.dialog_login_by_code_exit_tips)
                .setCancelable(false)
                .show();


        TextView tvDes = dialog.findViewById(R.id.tv_description);
        tvDes.setText(des);

        TextView tvExit = dialog.findViewById(R.id.tvExit);
        tvExit.setText(cancelText);
        // The exit text maps to onCancel and the wait text to onConfirm.
        tvExit.setOnClickListener(v -> {
            if (callback != null) {
                callback.onCancel(dialog);
            }
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        TextView tvWait = dialog.findViewById(R.id.tv_wait);
        tvWait.setText(confirmText);
        tvWait.setOnClickListener(v -> {
            if (callback != null) {
                callback.onConfirm(dialog);
            }
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        return dialog;
    }


    /**
     * Same two-button tips layout as the bind-phone case, with the close-remind text on the cancel
     * side and the think-again text on the confirm side.
     */
    public static void showCourseRemindTipDialog(Activity activity, ConfirmCancelCallback callback) {
        if (activity == null) {
            return;
        }
        Resources resources = activity.getResources();
        showTipsDialog(activity, resources.getString(R.string.kind_tips),
                resources.getString(R.string.close_remind_dialog_hint),
                resources.getString(R.string.close_remind),
                resources.getString(R.string.me_again_think),
                resources.getColor(R.color.color33),
                resources.getColor(R.color.c_eb192f),
                callback);
    }


    public static void showEnterExamDialog(Activity activity) {
        if (activity == null) {
            return;
        }
        // The description text can be tapped to copy a customer service string from resources and
        // show a toast; only the confirm button closes the dialog.
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_tips_enter_exam, null);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.AlertDialogTranslucent).setView(root).show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvConfirm = root.findViewById(R.id.tv_confirm);
        TextView tvDes = root.findViewById(R.id.tv_des);
        tvDes.setOnClickListener(v -> {
            SystemUtil.copyAndToast(activity, activity.getString(R.string.customer_service_wechat));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        tvConfirm.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        Window window = dialog.getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // The width is the screen width minus 100 dp, e.g. 1080 px minus 300 px at a 3x
            // density gives 780 px.
            setDialogWidthHeight(window, UIUtil.getScreenWidth(activity) - UIUtil.dip2px(100), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }



    /**
     * Non-cancelable, at 80% of the screen width; an empty or null title hides the title view.
     */
    public static void showErrorDialog(@Nullable Activity activity,
                                       @Nullable String title,
                                       String des,
                                       String startText,
                                       String endText,
                                       ConfirmCancelCallback callback) {
        if (activity == null) {
            return;
        }

        // The dialog is shown before setWindowWidth, which needs the created window.
        View root = activity.getLayoutInflater().inflate(R.layout.dialog_user_privacy_disagreement, null, false);
        AlertDialog alertDialog = new AlertDialog.Builder(activity).setView(root).create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        alertDialog.setCanceledOnTouchOutside(false);
        setWindowWidth(activity, alertDialog, 0.8f);
        TextView tvTitle = root.findViewById(R.id.tv_title);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
        }
        TextView tvDes = root.findViewById(R.id.tv_des);
        tvDes.setText(des);
        TextView tvAgree = root.findViewById(R.id.tv_agree);
        tvAgree.setText(startText);
        TextView tvDisAgree = root.findViewById(R.id.tv_disagree);
        tvDisAgree.setText(endText);
        // The disagree view (endText) triggers onConfirm and the agree view (startText) triggers
        // onCancel.
        tvDisAgree.setOnClickListener(v -> {
            disableAndConfirm(tvDisAgree, callback, alertDialog, v);

        });
        tvAgree.setOnClickListener(v -> {
            disableAndCancel(tvAgree, callback, alertDialog, v);
        });
    }

    // 点击后禁用按钮,防止重复回调
    private static void disableAndConfirm(TextView button, ConfirmCancelCallback callback, AlertDialog dialog, View clicked) {
        // Disabling comes first so a second tap before the dismiss takes effect cannot fire the
        // callback again.
        button.setEnabled(false);
        if (callback != null) {
            callback.onConfirm(dialog);
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
    }

    private static void disableAndCancel(TextView button, ConfirmCancelCallback callback, AlertDialog dialog, View clicked) {
        button.setEnabled(false);
        if (callback != null) {
            callback.onCancel(dialog);
        }
        dialog.dismiss();
        SensorsDataAutoTrackHelper.trackViewOnClick(clicked);
    }


    /**
     * Fixed title with the given message; OK only dismisses.
     */
    public static void showErrorDlg(Activity activity, @StringRes int resId) {
        new AlertDialog.Builder(activity, R.style.AlertDialogCustom)
                .setTitle(R.string.msg_error)
                .setMessage(resId)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm,
                        (dialog, which) -> {
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }).show();
    }

    /**
     * Shows a full-page web dialog at the given pixel size with rounded corners of the given
     * radius; the caller sizes it, and there is no null check on the activity.
     */
    public static AlertDialog showH5Dialog(Activity activity, String url, int width, int height, float radius) {
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_fullscreen_h5, null);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.AlertDialogTranslucent).setView(root).setCancelable(false).show();
        dialog.setCanceledOnTouchOutside(false);
        CustomRadiusWebview dsWebView = root.findViewById(R.id.wb_tumor);
        dsWebView.setBackgroundColor(ContextCompat.getColor(activity, R.color.transparent));
        dsWebView.setRadius(radius);
        WebViewHelper.commonSetup(dsWebView);
        // The helper is stored as the web view's tag so code holding the view can reach it; the
        // dismiss listener below clears both.
        DefaultAllTypeJumpHelper jumpHelper = new DefaultAllTypeJumpHelper(dsWebView, activity);
        dsWebView.setTag(jumpHelper);
        dsWebView.getLayoutParams().height = height;
        dsWebView.getLayoutParams().width = width;
        dsWebView.requestFocus(View.FOCUS_DOWN);
        JSHookAop.loadUrl(dsWebView, url);
        dsWebView.loadUrl(url);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its content has no text editor, which
            // keeps the soft keyboard away; clearing it lets form fields in the web page raise the
            // keyboard.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            setDialogWidthHeight(window, width, height);
        }
        // 在dialog关闭时候，清理jshelper
        dialog.setOnDismissListener(dialog1 -> {
            jumpHelper.clear();
            dsWebView.setTag(null);
        });
        return dialog;
    }

    // 主页的广告弹窗
    public static AlertDialog showHomeDialog(Context context, String url, IClickHomeDialogAd ad) {
        // Created first so the click lambdas can capture it; the view is attached before show(),
        // and tapping outside or back closes it.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.AlertDialogTranslucent).setCancelable(true).create();
        dialog.setCanceledOnTouchOutside(true);
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_show_launch_tips, null);
        root.findViewById(R.id.img_close).setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ImageView imgAd = root.findViewById(R.id.sdv_main_dialog_ad_img);
        imgAd.setOnClickListener(v -> {
            // The ad callback receives the dialog and is left to decide whether to dismiss it.
            ad.onClickAd(dialog);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        int dp = UIUtil.dip2px(5);
        ImageViewUtilKt.load(imgAd, url, null, 0, 0, 0, 0, dp, false, ImageView.ScaleType.CENTER_CROP,
                R.drawable.news_pic_default, R.drawable.news_pic_default, 0, 0);
        dialog.setView(root);
        dialog.show();

        return dialog;
    }


    /**
     * Implemented by callers of showHomeDialog to handle a tap on the ad image.
     */
    public interface IClickHomeDialogAd {
        void onClickAd(AlertDialog dialog);
    }

    public static void showNormalDlg(@Nullable Context context, @StringRes int errorMsg) {
        if (context == null) {
            return;
        }
        // A null click listener still closes the dialog, because AlertDialog buttons dismiss after
        // their listener runs.
        new AlertDialog.Builder(context, R.style.AlertDialogCustom_Destructive)
                .setMessage(errorMsg)
                .setPositiveButton("我知道了", null)
                .show();
    }

    /** The profit page's hint on what its figures mean (the title bar's right button). */
    public static void showProfitHintDialog(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        // Passes a null title, which showNormalTips treats as empty and hides.
        showNormalTips(activity, null, activity.getString(R.string.tips_profit), activity.getString(R.string.i_know));
    }

    /**
     * Withdrawing needs a bound WeChat: shows msg, and confirming starts the same WeChat binding as
     * the profit web page (AccountBinder, source 5).
     */
    public static void showWehcatBindDialog(@Nullable BaseActivity activity, String msg) {
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity, R.style.AlertDialogCustom)
                .setMessage(msg)
                .setPositiveButton(R.string.confirm, (dialog, which) ->
                        new cn.org.dalrifen.solterex.utils.AccountBinder(activity, null, null, null).showWechatLogin(5))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }


    /**
     * Non-cancelable single-button dialog; each view lookup is null-checked, so a layout missing
     * one of them still shows.
     */
    public static void showNormalTips(Activity activity, String title, String content, String confirm) {
        if (activity == null) {
            return;
        }
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_normal_tips, null);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.AlertDialogTranslucent).setView(root).show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        if (null != tvTitle) {
            if (TextUtils.isEmpty(title)) {
                tvTitle.setVisibility(View.GONE);
            } else {
                tvTitle.setText(title);
            }
        }
        TextView tvContent = dialog.findViewById(R.id.tvContent);
        if (null != tvContent) {
            tvContent.setText(content);
        }
        TextView tvConfirm = dialog.findViewById(R.id.tvConfirm);
        if (null != tvConfirm) {
            tvConfirm.setText(confirm);
            tvConfirm.setOnClickListener(v -> {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        Window window = dialog.getWindow();
        if (null != window) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Width is the screen width minus 50 dp, height wraps content.
            setDialogWidthHeight(window, UIUtil.getScreenWidth(activity) - UIUtil.dip2px(50), WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }


    /**
     * liveTime is in seconds; it is multiplied by 1000 because Date takes milliseconds, e.g. 90
     * becomes 90000.
     */
    public static void showOrderSuccess(Context context, long liveTime) {
        View view = View.inflate(context, R.layout.dialog_order_success, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        setWindowWidth(context, dialog, 0.8f);
        TextView tv = view.findViewById(R.id.tv_live_time);
        Date date = new Date(liveTime * 1000L);
        // A month pattern of MM zero-pads the month, and the CHINA locale fixes the formatting
        // rules regardless of the device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日  HH:mm", Locale.CHINA);
        String liveTimeDes = "直播时间: " + format.format(date);
        tv.setText(liveTimeDes);

        TextView textView = view.findViewById(R.id.tv_know);
        textView.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * Resolves four string resources and forwards to showErrorDialog, so the same
     * button-to-callback mapping applies.
     */
    public static void showPrivacyDisAgreementDialog(
            @Nullable Activity activity,
            @StringRes int title,
            @StringRes int des,
            @StringRes int startTxt,
            @StringRes int endTxt,
            ConfirmCancelCallback callback) {
        if (activity == null) {
            return;
        }

        Resources resources = activity.getResources();
        showErrorDialog(activity, resources.getString(title), resources.getString(des), resources.getString(startTxt),
                resources.getString(endTxt), callback);
    }


    /**
     * Both listeners call the optional callback, then dismiss; the activity is not null-checked.
     */
    public static AlertDialog showPromptDialogWithConfirmCallback(Activity activity,
                                                                  @StringRes int msgRes,
                                                                  @StringRes int positiveRes,
                                                                  @StringRes int negativeRes,
                                                                  ConfirmCancelCallback callback) {
        return new AlertDialog.Builder(activity, R.style.AlertDialogCustom)
                .setMessage(msgRes)
                .setPositiveButton(positiveRes,
                        (dialog, which) -> {
                            if (callback != null) {
                                callback.onConfirm(dialog);
                            }
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        })
                .setNegativeButton(negativeRes,
                        (dialog, which) -> {
                            if (callback != null) {
                                callback.onCancel(dialog);
                            }
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }).show();
    }

    /**
     * 协议更新dialog
     */
    @Nullable
    public static AlertDialog showProtocolUpdate(@Nullable Activity activity, @Nullable String url) {
        // Cancelable by tapping outside or pressing back; returns null if the helper could not
        // build the dialog.
        Pair<AlertDialog, DSWebView> dialogDSWebViewPair = createProtocolWebDialog(activity, url, true);
        if (null == dialogDSWebViewPair) {
            return null;
        }
        AlertDialog dialog = dialogDSWebViewPair.first;
        DSWebView dsWebView = dialogDSWebViewPair.second;
        // closeAct is overridden to close just the dialog rather than anything larger.
        DefaultAllTypeJumpHelper jumpHelper = new DefaultAllTypeJumpHelper(dsWebView, activity) {
            @Override
            public void closeAct() {
                dialog.dismiss();
            }
        };
        dsWebView.setTag(jumpHelper);

        // 在dialog关闭时候，清理jshelper
        dialog.setOnDismissListener(dialog1 -> {
            jumpHelper.clear();
            dsWebView.setTag(null);
        });
        return dialog;
    }


    /**
     * 召回弹窗
     */
    @Nullable
    public static AlertDialog showRecallDialog(@Nullable Activity activity, @Nullable String url) {
        // Same web dialog as the protocol update, with the added click tracking below.
        Pair<AlertDialog, DSWebView> dialogDSWebViewPair = createProtocolWebDialog(activity, url, true);
        if (null == dialogDSWebViewPair) {
            return null;
        }
        AlertDialog dialog = dialogDSWebViewPair.first;
        DSWebView dsWebView = dialogDSWebViewPair.second;
        DefaultAllTypeJumpHelper jumpHelper = new DefaultAllTypeJumpHelper(dsWebView, activity) {
            @Override
            public void closeAct() {
                dialog.dismiss();
            }

            @Override
            public void trackClick(@Nullable String ret) {
                // Reports one fixed click id whatever value the page passes in ret.
                AnalyticsManager.trackClickId(activity.getString(R.string.btn_yimi_recalled));
            }
        };
        dsWebView.setTag(jumpHelper);

        // 在dialog关闭时候，清理jshelper
        dialog.setOnDismissListener(dialog1 -> {
            jumpHelper.clear();
            dsWebView.setTag(null);
        });
        return dialog;
    }

    public static void showRequestSuccessDialog(Context context) {
        // Title and message are literals, not resources; the button just closes the dialog.
        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setTitle("申请提现成功")
                .setMessage("等待微信处理，7日后到账微信钱包")
                .setPositiveButton("我知道了", null)
                .show();
    }

    public static void showSavePublishVideoDialog(@Nullable Activity activity, ConfirmCancelCallback callback) {
        // Delegates to createConfirmPromptDialog, which dismisses after either button, so the
        // callback need not.
        createConfirmPromptDialog(activity, StringUtil.getString(R.string.save_this_edit),
                StringUtil.getString(R.string.unsave),
                StringUtil.getString(R.string.save), callback);
    }


    public static void showSubjectDetailBuyDialog(Activity activity,
                                                  @StringRes int msgRes,
                                                  @StringRes int negativeRes,
                                                  @StringRes int positiveRes,
                                                  ConfirmCancelCallback callback) {
        // Resolves the three resource ids and calls the string version, which defaults cancel to
        // true.
        if (activity != null) {
            showSubjectDetailBuyDialog(activity, activity.getString(msgRes), activity.getString(negativeRes), activity.getString(positiveRes), callback);
        }
    }

    @Nullable
    public static AlertDialog showTaskAuthDialog(@Nullable Activity activity) {
        if (activity == null) {
            return null;
        }

        // Uses the translucent style with default cancelability; both buttons dismiss first.
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.AlertDialogTranslucent)
                .setView(R.layout.me_dialog_task_auth)
                .show();

        dialog.findViewById(R.id.tvGiveUp).setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        dialog.findViewById(R.id.tvActivate).setOnClickListener(v -> {
            dialog.dismiss();
            // Activation records an analytics event, then opens the first authentication step.
            AnalyticsManager.trackAuthClick(activity, "有奖活动弹窗-立即激活");
            AuthStep1Activity.start(activity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        return dialog;
    }


    /**
     * The callback is called without a null check, so a non-null one is required; each button
     * calls it and then dismisses.
     */
    public static void showTipsDialog(Activity activity, String title, String des, String changeNum, String loginTxt,
                                      int numColor, int loginColor, ConfirmCancelCallback callback) {
        View root = activity.getLayoutInflater().inflate(R.layout.dialog_bind_phone_tips, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(root).setCancelable(false).show();
        setWindowWidth(activity, dialog, 0.8f);

        TextView tvTitle = root.findViewById(R.id.tv_title);
        tvTitle.setText(title);

        TextView tvDes = root.findViewById(R.id.tv_des);
        tvDes.setText(des);
        // An empty description hides its view.
        tvDes.setVisibility(des.isEmpty() ? View.GONE : View.VISIBLE);

        TextView tvChange = root.findViewById(R.id.tv_change_num);
        tvChange.setText(changeNum);
        tvChange.setTextColor(numColor);

        TextView tvLogin = root.findViewById(R.id.tv_login);
        tvLogin.setText(loginTxt);
        tvLogin.setTextColor(loginColor);

        tvChange.setOnClickListener(v -> {
            callback.onCancel(dialog);
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        tvLogin.setOnClickListener(v -> {
            callback.onConfirm(dialog);
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

    }

    public static void showUpdateDialog(BaseActivity activity, @StringRes int message) {
        // Declining only dismisses; accepting dismisses and then asks SystemUtil.checkUpdate to
        // act.
        new AlertDialog.Builder(activity, R.style.AlertDialogCustom)
                .setMessage(message)
                .setNegativeButton(R.string.not_upgraded_yet,
                        (dialog, which) -> {
                            dialog.dismiss();
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        })
                .setPositiveButton(R.string.update_now,
                        (dialog, which) -> {
                            dialog.dismiss();
                            SystemUtil.checkUpdate(activity);
                            SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                        }).show();
    }


    public static void showWaringDialog(Context context, String errorMsg) {
        // Title and button text are literals; the button only dismisses.
        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setTitle("警告")
                .setMessage(errorMsg)
                .setPositiveButton("我知道了", null)
                .show();
    }


    /**
     * Uses the tips layout with the given description; cancel maps to onCancel and continue-visit
     * to onConfirm.
     */
    public static void showWhiteDomainTipsDialog(Activity activity, String des, ConfirmCancelCallback callback) {
        if (activity == null) {
            return;
        }
        Resources resources = activity.getResources();
        showTipsDialog(activity, resources.getString(R.string.prompt),
                des,
                resources.getString(R.string.cancel),
                resources.getString(R.string.continue_visit),
                resources.getColor(R.color.color99),
                resources.getColor(R.color.blue_link),
                callback);
    }

    /**
     * Same colors and layout as showCourseRemindTipDialog, with the unbind hint and labels.
     */
    public static void unbindWxTipDialog(Activity activity, ConfirmCancelCallback callback) {
        if (activity == null) {
            return;
        }
        Resources resources = activity.getResources();
        showTipsDialog(activity, resources.getString(R.string.kind_tips),
                resources.getString(R.string.unbind_wx_hint),
                resources.getString(R.string.still_unbind),
                resources.getString(R.string.me_again_think),
                resources.getColor(R.color.color33),
                resources.getColor(R.color.c_eb192f),
                callback);
    }

    public static void showSubjectDetailBuyDialog(Activity activity,
                                                  String des,
                                                  String negativeTxt,
                                                  String positiveTxt,
                                                  ConfirmCancelCallback callback) {
        // Always passes true for the cancel flag.
        showSubjectDetailBuyDialog(activity, des, negativeTxt, positiveTxt, true, callback);
    }

    /**
     * A null activity shows nothing; an empty label hides its button, and with a callback set the
     * button calls it instead of dismissing.
     */
    public static void showSubjectDetailBuyDialog(Activity activity,
                                                  String des,
                                                  String negativeTxt,
                                                  String positiveTxt,
                                                  boolean cancel,
                                                  ConfirmCancelCallback callback) {
        if (activity == null) {
            return;
        }

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(R.layout.course_dialog_subject_detail_buy)
                .setCancelable(!cancel)
                .show();

        TextView tvDes = dialog.findViewById(R.id.tvDes);
        tvDes.setText(des);

        TextView tvCancel = dialog.findViewById(R.id.tvCancel);
        if (TextUtils.isEmpty(negativeTxt)) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setText(negativeTxt);
            tvCancel.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onCancel(dialog);
                } else {
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        TextView tvConfirm = dialog.findViewById(R.id.tvConfirm);
        if (TextUtils.isEmpty(positiveTxt)) {
            tvConfirm.setVisibility(View.GONE);
        } else {
            tvConfirm.setText(positiveTxt);
            tvConfirm.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onConfirm(dialog);
                } else {
                    dialog.dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        // The divider view is hidden when either button is gone, so a single button stands alone.
        if (tvCancel.getVisibility() == View.GONE || tvConfirm.getVisibility() == View.GONE) {
            dialog.findViewById(R.id.view2).setVisibility(View.GONE);
        }
    }


    /**
     * Tells the user the sign-up for a live class worked and when it starts (startTime in
     * seconds).
     */
    public static void showSignUpSuccessDlg(Context context, long startTime) {
        if (context == null) {
            return;
        }
        // Unlike showOrderSuccess, the M pattern leaves the month unpadded; startTime is in
        // seconds and is scaled to milliseconds before formatting.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("yyyy年M月dd日  HH:mm", java.util.Locale.CHINA);
        new AlertDialog.Builder(context)
                .setMessage("报名成功!上课时间: " + format.format(new java.util.Date(startTime * 1000L)) + "，请留意系统上课通知。")
                .setPositiveButton("知道了", null)
                .show();
    }

    /** Shown instead of the rank page while the user has no rank yet (UserInfo.rankFlag is false). */
    public static void showRankDlg(Activity activity) {
        // A null activity shows nothing; the button only dismisses.
        if (activity == null) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("暂无排名")
                .setPositiveButton("知道了", null)
                .show();
    }
}
