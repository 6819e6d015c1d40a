/*
 * Static helpers that build and show the app's modal dialogs on top of AppCompat AlertDialog:
 * web-page dialogs with a script bridge, two-button and option prompts, list pickers, and image,
 * info, tip and alert boxes. Most builders inflate or set a layout, call show(), and only then
 * look up views and size the window, because the dialog's content and window exist once it is
 * showing. Button clicks go to a DialogCallback, where "left" is the cancel or negative control
 * and "right" is the confirm or positive one. Clicks handled here are also reported to
 * SensorsDataAutoTrackHelper. Many public entry points pass their arguments to a few core
 * builders, which share setWindowSize and applyWidthRatio for sizing. Web dialogs keep their
 * bridge in the web view's tag and release it when the dialog is dismissed.
 */
package app.dialog2;

import app.R;
import app.databinding.RoundTextItemBinding;
import app.databinding.RoundLayoutBinding;
import app.databinding.WebViewBinding5;

import app.webview.WebViewHelper;
import app.webview.WebViewBridge;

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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.BaseListAdapter;
import app.color.DisplayUtilsKt;
import app.color.ViewExtensionsKt;
import app.decoration2.LinearDividerDecoration;
import app.gallery.ScreenUtils;
import identity.IdentityList;
import analytics.EventTracker;

import cn.org.dalrifen.solterex.utils.CommonUtils;
import cn.org.dalrifen.solterex.utils.DeepLinkHelper;
import cn.org.dalrifen.solterex.utils.ImageLoaderKt;
import cn.org.dalrifen.solterex.utils.AppTextUtils;
import cn.org.dalrifen.solterex.utils.SystemUtils;
import cn.org.dalrifen.solterex.utils.ViewUtil;
import cn.org.dalrifen.solterex.view.activity.AuthStep1Activity;
import cn.org.dalrifen.solterex.view.activity.BaseActivity;
import cn.org.dalrifen.solterex.view.activity.ChangePhoneActivity;
import cn.org.dalrifen.solterex.view.customview.CustomRadiusWebview;
import cn.org.dalrifen.solterex.view.customview.DSWebView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DialogHelper {
    /**
     * Identity marker for the detail rows that the list adapter adds at runtime. Rows are matched
     * with ==, so only views tagged with this exact object count as generated. When a recycled
     * item view is rebound, those rows can be removed without touching the views inflated from the
     * layout.
     */
    private static final Object DETAIL_ROW_TAG = new Object();

    /**
     * Shows a cancelable-or-not dialog whose only content is a full-screen DSWebView loading url.
     * Returns the dialog and the web view as a pair so callers can attach a bridge. Returns null
     * without showing anything when activity is null or when AppTextUtils.isHttpUrl rejects the
     * url.
     */
    @Nullable
    public static Pair<AlertDialog, DSWebView> createWebDialog(@Nullable Activity activity,
                                                               @Nullable String url,
                                                               boolean cancelable) {
        // A null activity gives a null result, so callers such as showWebDialogWithTag must
        // null-check the pair.
        if (activity == null) {
            return null;
        }

        if (!AppTextUtils.isHttpUrl(url)) {
            return null;
        }

        final int screenWidth = ViewUtil.getScreenWidth(activity);
        final int screenHeight = ViewUtil.getScreenHeight(activity);
        // The layout is inflated with a null parent, so its root only gets layout params once the
        // dialog adopts it through setView.
        WebViewBinding5 binding = WebViewBinding5.bind(View.inflate(activity, R.layout.web_view, null));
        DSWebView content = binding.content;
        content.setBackgroundColor(ContextCompat.getColor(activity, R.color.dialogBg));
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setCancelable(cancelable)
                .setView(binding.getRoot())
                .show();
        // The web view's params are set after show(), once the dialog has attached the content and
        // its params exist. Width and height are the raw screen size in pixels, so the page fills
        // the screen.
        content.getLayoutParams().height = screenHeight;
        content.getLayoutParams().width = screenWidth;
        WebViewHelper.setupWebView(content);
        content.disableJavascriptDialogBlock(true);
        JSHookAop.loadUrl(content, url);
        content.loadUrl(url);

        // The transparent background removes the dialog frame, and the window is resized to match
        // the web view. Without this, the default dialog width would clip the full-screen content.
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            setWindowSize(window, screenWidth, screenHeight);
        }
        return new Pair<>(dialog, content);
    }
    /**
     * Dialog width in pixels: the screen's portrait width minus 64 units of horizontal margin. In
     * landscape the screen height is used instead, so the dialog keeps its portrait size when
     * rotated. For example, with a 1080-pixel short side and a margin that converts to 192 px, the
     * result is 888.
     */
    public static int getDialogWidth(@Nullable Activity activity) {
        // A null activity makes isLandscape false, so the width path is taken with whatever
        // ViewUtil returns for null.
        int screenWidth = isLandscape(activity) ? ViewUtil.getScreenHeight(activity) : ViewUtil.getScreenWidth(activity);
        //dialog左右各32dp的margin
        int margin = ViewUtil.dimenToPx(32 * 2);
        return screenWidth - margin;
    }

    /**
     * False for a null activity or a missing configuration. Otherwise true only for
     * ORIENTATION_LANDSCAPE, so square or undefined orientations count as portrait.
     */
    public static boolean isLandscape(@Nullable Activity activity) {
        if (activity == null) {
            return false;
        }
        Configuration configuration = activity.getResources().getConfiguration();
        return configuration != null && configuration.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Fixed width of 285 units through setWidthDp. It has an effect only on a dialog that is
     * already showing.
     */
    public static void setDefaultWidth(Dialog dialog) {
        setWidthDp(dialog, 285);
    }

    /**
     * Changes only the window width and leaves the height as it is. Does nothing if the dialog is
     * null, not yet shown, or has no window, so it must be called after show().
     */
    public static void setWidthDp(Dialog dialog, int widthInDp) {
        if (dialog != null && dialog.isShowing()) {
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = ViewUtil.dimenToPx(widthInDp);
                window.setAttributes(lp);
            }
        }
    }

    /**
     * Centres the window and gives it an explicit size in pixels. window.setLayout is what applies
     * the size. Either value may be a layout constant such as WRAP_CONTENT, which the callers in
     * this class use for the height.
     */
    public static void setWindowSize(Window window, int width, int height) {
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        lp.height = height;
        window.setLayout(width, height);
    }

    /**
     * Sizes a shown dialog to a fraction of the screen width, with wrap-content height, a slide
     * animation and a transparent background. The product is truncated by the int cast: a
     * 1080-pixel screen at 0.8f gives 864.
     */
    public static void applyWidthRatio(Context context, AlertDialog dialog, float ratio) {
        Window window = dialog.getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.SlidePopupWindowAnimation);
            window.setBackgroundDrawableResource(android.R.color.transparent);
            int width = (int) (ScreenUtils.getScreenWidth(context) * ratio);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setWindowSize(window, width, height);
        }
    }

    /**
     * Two-choice prompt built from an HTML-formatted string resource. Both buttons forward to
     * callback, so callback must be non-null. The right button first starts AuthStep1Activity and
     * then notifies the caller. showTwoChoiceDialog dismisses the dialog after either callback.
     */
    public static void showAuthDialog(@Nullable Activity activity, DialogCallback callback) {
        showTwoChoiceDialog(activity,
                Html.fromHtml( AppTextUtils.getStringById(R.string.auth_dialog_tip)),
                AppTextUtils.getStringById(R.string.cancel),
                AppTextUtils.getStringById(R.string.auth_now),
                new DialogCallback() {
            @Override
            public void onLeftClick(DialogInterface dialog) {
                callback.onLeftClick(dialog);
            }

            @Override
            public void onRightClick(DialogInterface dialog) {
                AuthStep1Activity.start(activity);
                callback.onRightClick(dialog);
            }
        });
    }

    /**
     * Non-cancelable banner dialog with two tap targets. The content text opens the auth page
     * through DeepLinkHelper and closes the dialog; the right icon only closes it. Returns
     * nothing, so the caller cannot dismiss it from outside.
     */
    public static void showBottomDialog(@Nullable Activity activity) {
        if (activity == null) {
            return;
        }
        RoundTextItemBinding binding = RoundTextItemBinding.inflate(activity.getLayoutInflater());
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ImageDialogStyle)
                .setView(binding.getRoot()).setCancelable(false).show();
        binding.tvContent.setOnClickListener(v -> {
            DeepLinkHelper.openAuthPage(activity);
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        binding.ivRight.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }
    /**
     * Change-phone prompt with default texts. Confirm is the positive, right-hand button, and
     * cancel is the negative, left-hand one.
     */
    public static AlertDialog showDefaultConfirm(Context context) {
        return showChangePhoneDialog(context, R.string.tip_change_phone, R.string.confirm, R.string.cancel);
    }
    /**
     * context is cast to Activity, so passing any other Context type throws ClassCastException.
     * Only the positive button has behaviour: it starts ChangePhoneActivity. The negative button
     * relies on DialogCallback's empty default. createDoubleButtonDialog dismisses the dialog
     * after either click.
     */
    public static AlertDialog showChangePhoneDialog(Context context, @StringRes int msgId,
                                                    @StringRes int positiveBtn,
                                                    @StringRes int negativeBtn) {
        return createDoubleButtonDialog((Activity) context, msgId, positiveBtn, negativeBtn, new DialogCallback() {
            @Override
            public void onRightClick(DialogInterface dialog) {
                ChangePhoneActivity.start(context);
            }
        });
    }
    /**
     * Arguments follow showColoredDialog's order: title, message, left text, right text, left
     * colour, right colour. So agreement_tip becomes the title and confirm_title the message. A
     * null activity shows nothing, and callback must be non-null because showColoredDialog calls
     * it unguarded.
     */
    public static void showAgreementDialog(Activity activity, DialogCallback callback) {
        if (activity == null) {
            return;
        }
        Resources resources = activity.getResources();
        showColoredDialog(activity,
                resources.getString(R.string.agreement_tip),
                resources.getString(R.string.confirm_title),
                resources.getString(R.string.reject),
                resources.getString(R.string.agree_title),
                resources.getColor(R.color.dialog_text_negative),
                resources.getColor(R.color.dialog_text_positive),
                callback);
    }

    /**
     * Non-cancelable notice whose single confirm button finishes the activity. Nothing is shown
     * when activity is null or msg is null or empty.
     */
    public static void showFinishDialog(@Nullable Activity activity, String msg) {
        if (activity == null || TextUtils.isEmpty(msg)) {
            return;
        }

        new AlertDialog.Builder(activity)
                .setTitle(R.string.tip)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    activity.finish();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }).show();
    }

    /**
     * Core two-button prompt on the two_choice_dialog layout. Views are looked up after show()
     * because the layout is installed only once the dialog is shown. Each button calls the
     * matching callback method, if any, and then always dismisses, so callbacks need not dismiss.
     * Returns null only when activity is null.
     */
    @Nullable
    public static AlertDialog showTwoChoiceDialog(@Nullable Activity activity,
                                                  CharSequence message,
                                                  CharSequence negativeBtn,
                                                  CharSequence positiveBtn,
                                                  @Nullable DialogCallback callback) {
        if (activity == null) {
            return null;
        }

        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(R.layout.two_choice_dialog)
                .setCancelable(false)
                .show();

        // findViewById results are used without null checks, so the layout must contain
        // tv_message, tv_cancel and tv_confirm.
        TextView tvMessage = dialog.findViewById(R.id.tv_message);
        tvMessage.setText(message);

        TextView cancelBtn = dialog.findViewById(R.id.tv_cancel);
        cancelBtn.setText(negativeBtn);
        cancelBtn.setOnClickListener(v -> {
            if (callback != null) {
                callback.onLeftClick(dialog);
            }
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        TextView confirmBtn = dialog.findViewById(R.id.tv_confirm);
        confirmBtn.setText(positiveBtn);
        confirmBtn.setOnClickListener(v -> {
            if (callback != null) {
                callback.onRightClick(dialog);
            }
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return dialog;
    }

    /**
     * Bottom-style list picker showing IdentityList entries, each with a title and its detail
     * lines. defaultCornerStyle selects the layout and style pair and also decides button texts
     * and sizing below. A zero positiveBtn hides the confirm control. When callback is non-null,
     * the helper does not dismiss on button clicks, so the callback must dismiss the dialog
     * itself. Returns null only when activity is null.
     */
    @Nullable
    public static AlertDialog showListDialog(@Nullable Activity activity,
                                             String title,
                                             @Nullable List<IdentityList> list,
                                             @StringRes int negativeBtn,
                                             @StringRes int positiveBtn,
                                             DialogCallback callback,
                                            boolean defaultCornerStyle) {
        if (activity == null) {
            return null;
        }

        // Both the layout and the dialog style switch on the same flag, so the two must stay
        // paired: rounded default on one side, the "mine" variant on the other.
        View contentView = android.view.View.inflate(activity,
                defaultCornerStyle ? R.layout.recyclerview_dialog_fragment: R.layout.mine_recyclerview_dialog_fragment, null);
        AlertDialog dialog = new AlertDialog.Builder(activity,
                defaultCornerStyle
                        ? R.style.recyclerView_dialog_style: R.style.mine_recyclerView_dialog_style)
                .setView(contentView)
                .show();

        TextView titleView = dialog.findViewById(R.id.multi_item_title);
        titleView.setText(title);

        // An empty or null list attaches no adapter and shows no bottom divider. The RecyclerView
        // then stays empty.
        boolean isShowDivider = list != null && !list.isEmpty();
        View bottomDivider = dialog.findViewById(R.id.bottomDivider);
        if (isShowDivider) {
            RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
            recyclerView.addItemDecoration(new LinearDividerDecoration.Builder(activity)
                    .setDividerSize(ext.ResourceExtKt.dpToPxInt(8))
                    .setColorRes(R.color.dialogBg)
                    .build());
            // The adapter captures list directly, so changes to that list after this point are
            // seen by later binds.
            recyclerView.setAdapter(new BaseListAdapter<IdentityList>(list, R.layout.round_layout) {
                @Override
                public void convert(@NonNull BaseViewHolder holder, int position, int layoutRes) {
                    IdentityList item = list.get(position);

                    RoundLayoutBinding binding = RoundLayoutBinding.bind(holder.itemView);
                    binding.textView.setText(item.getIdentityText());
                    // Runs backwards so removing a child does not shift the indices still to be
                    // visited. For example, with tagged children at 3 and 4, removing 4 first
                    // leaves index 3 valid. This clears rows left by an earlier bind of a recycled
                    // holder.
                    for (int i = binding.getRoot().getChildCount() - 1; i >= 0; i--) {
                        if (binding.getRoot().getChildAt(i).getTag() == DETAIL_ROW_TAG) {
                            binding.getRoot().removeViewAt(i);
                        }
                    }
                    // Holds the id of the previous detail's text view (0 before the first), even
                    // though the name says dot. Each new dot is anchored below that text, so rows
                    // stack vertically.
                    int lastDotId = 0;
                    for (String content : item.getList()) {
                        ConstraintLayout.LayoutParams contentWrapParams = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                        TextView tvDot = new TextView(activity);
                        int dotId = View.generateViewId();
                        tvDot.setId(dotId);
                        tvDot.setTag(DETAIL_ROW_TAG);
                        tvDot.setText("· ");
                        tvDot.setTextColor(CommonUtils.getColorById(R.color.text_3));
                        tvDot.setTextSize(12);
                        contentWrapParams.startToEnd = binding.viewLine.getId();
                        // The first dot is pinned to the parent's top; later dots go below the
                        // previous text with 10 units of gap. For two details this gives dot1 at
                        // the top, text1 beside it, then dot2 under text1 and text2 beside dot2.
                        if (lastDotId == 0) {
                            contentWrapParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                        } else {
                            contentWrapParams.topToBottom = lastDotId;
                            contentWrapParams.topMargin = ext.ResourceExtKt.dpToPxInt(10);
                        }
                        contentWrapParams.leftMargin = ext.ResourceExtKt.dpToPxInt(5);
                        binding.getRoot().addView(tvDot, contentWrapParams);

                        TextView textView = new TextView(activity);
                        lastDotId = View.generateViewId();
                        textView.setId(lastDotId);
                        textView.setTag(DETAIL_ROW_TAG);
                        textView.setText(content);
                        textView.setTextColor(CommonUtils.getColorById(R.color.text_3));
                        textView.setTextSize(12);
                        ConstraintLayout.LayoutParams paramsContent = new ConstraintLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // The text shares its dot's top and starts at the dot's end. endToEnd 0
                        // equals ConstraintLayout's PARENT_ID, and together with width 0 the text
                        // stretches to the parent's end and wraps long details.
                        paramsContent.topToTop = dotId;
                        paramsContent.startToEnd = dotId;
                        paramsContent.endToEnd = 0;

                        binding.getRoot().addView(textView, paramsContent);
                    }
                }
            });
        }

        // Only the default layout's title_view takes the positive label here; it is hidden when
        // positiveBtn is 0. The null check allows layouts without that view.
        if (defaultCornerStyle) {
            TextView tvPositive = dialog.findViewById(R.id.title_view);
            if (tvPositive != null) {
                if (positiveBtn != 0) {
                    tvPositive.setText(positiveBtn);
                } else {
                    tvPositive.setVisibility(View.GONE);
                }
            }
        }

        // A non-zero positiveBtn labels the confirm control and routes it to onRightClick. Without
        // a callback, it just dismisses.
        TextView confirmBtn = dialog.findViewById(R.id.confirm_btn);
        if (confirmBtn != null) {
            if (positiveBtn != 0) {
                confirmBtn.setText(positiveBtn);
                confirmBtn.setOnClickListener(v -> {
                    if (callback != null) {
                        callback.onRightClick(dialog);
                    } else {
                        dialog.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            } else {
                confirmBtn.setVisibility(View.GONE);
            }
        }

        View cancelBtn = dialog.findViewById(R.id.cancel_btn);
        // Only the "mine" layout gets the negative label, and only if its cancel view is a
        // TextView. The default layout keeps its own cancel content.
        if (!defaultCornerStyle && (cancelBtn instanceof TextView)) {
            ((TextView)cancelBtn).setText(negativeBtn);
        }
        cancelBtn.setOnClickListener(v -> {
            if (callback != null) {
                callback.onLeftClick(dialog);
            } else {
                dialog.dismiss();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        // The "mine" variant stretches its root to the full display size, and its divider uses
        // invisible so it keeps its space when there is no list. The default variant removes the
        // divider entirely and uses getDialogWidth with wrap-content height.
        if (!defaultCornerStyle) {
            ViewExtensionsKt.setVisibleOrInvisible(bottomDivider, isShowDivider);
            DisplayMetrics metrics = ScreenUtils.getDisplayMetrics(activity);
            View mRootView = dialog.findViewById(R.id.multi_item_root);
            ViewGroup.LayoutParams layoutParams = mRootView.getLayoutParams();
            layoutParams.width = metrics.widthPixels;
            layoutParams.height = metrics.heightPixels;
        } else {
            ViewExtensionsKt.setVisibleOrGone(bottomDivider, isShowDivider);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                int width = getDialogWidth(activity);
                int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                setWindowSize(window, width, height);
            }
        }
        return dialog;
    }


    /**
     * Permission-explanation prompt using showColoredDialog. The first string becomes the title
     * and the second the message, and the right button is coloured button_red. activity null shows
     * nothing, and callback must be non-null.
     */
    public static void showPermissionDialog(Activity activity, DialogCallback callback) {
        if (activity == null) {
            return;
        }

        Resources resources = activity.getResources();
        showColoredDialog(activity,
                resources.getString(R.string.permission_title),
                resources.getString(R.string.permission_check),
                resources.getString(R.string.permission_reject),
                resources.getString(R.string.permission_agree),
                resources.getColor(R.color.text_3),
                resources.getColor(R.color.button_red),
                callback);
    }

    /**
     * Non-cancelable copy dialog. The dialog is made non-cancelable after show(), so setCancelable
     * here applies to the live dialog.
     */
    public static void showCopyDialog(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_tv_qq_copy, null);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ImageDialogStyle)
                .setView(view).show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        TextView ivClose = view.findViewById(R.id.tv_close);
        TextView jumpTv = view.findViewById(R.id.message_view);
        // Tapping the message copies the wei_xin_copy string resource, with a toast from
        // SystemUtils. It leaves the dialog open, so only tv_close closes it.
        jumpTv.setOnClickListener(v -> {
            SystemUtils.copyWithToast(activity, activity.getString(R.string.wei_xin_copy));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ivClose.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Width is the screen width minus 100 units, which leaves 50 units on each side; the
            // height wraps the content.
            int width = ViewUtil.getScreenWidth(activity) - ViewUtil.dimenToPx(100);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setWindowSize(window, width, height);
        }
    }

    /**
     * Title, message and two buttons on a dialog sized to 80% of the screen width. An empty or
     * null title hides the title view. Either button disables itself, calls the callback if
     * present, and then always dismisses.
     */
    public static void showTitleMessageDialog(@Nullable Activity activity,
                                              @Nullable String title,
                                              String message,
                                              String negativeBtn,
                                              String positiveBtn,
                                              DialogCallback callback) {
        if (activity == null) {
            return;
        }

        View contentView = activity.getLayoutInflater().inflate(R.layout.title_message_dialog_layout, null);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(contentView)
                .create();
        // Shown before sizing, because applyWidthRatio works on the window of a dialog that is
        // already showing.
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        applyWidthRatio(activity, dialog, 0.8f);

        TextView titleView = contentView.findViewById(R.id.title_view);
        if (TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.GONE);
        } else {
            titleView.setText(title);
        }
        TextView contentMessageView = contentView.findViewById(R.id.message_view);
        contentMessageView.setText(message);
        TextView negativeBtnView = contentView.findViewById(R.id.tv_negativeButton);
        negativeBtnView.setText(negativeBtn);
        TextView positiveBtnView = contentView.findViewById(R.id.tv_positiveButton);
        positiveBtnView.setText(positiveBtn);

        positiveBtnView.setOnClickListener(v -> {
            // Disabling the button first stops a quick second tap from running the callback again
            // before the dismiss takes effect.
            positiveBtnView.setEnabled(false);
            if (callback != null) {
                callback.onRightClick(dialog);
            }
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        negativeBtnView.setOnClickListener(v -> {
            negativeBtnView.setEnabled(false);
            if (callback != null) {
                callback.onLeftClick(dialog);
            }
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Single-button notice with a fixed login_tip title. activity is not null-checked here, so
     * callers must pass a live one.
     */
    public static void showTipDialog(Activity activity, @StringRes int msg) {
        new AlertDialog.Builder(activity, R.style.recyclerView_dialog_style)
                .setTitle(R.string.login_tip)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(R.string.confirm, (dialog, which) -> {
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }).show();
    }

    /**
     * Fixed-size web dialog with rounded corners. width and height are pixel values applied both
     * to the web view and to the window. The WebViewBridge is kept in the view's tag while the
     * dialog is open and is released in the dismiss listener. The dialog cannot be cancelled by
     * back or an outside touch, so the page or bridge has to close it.
     */
    public static  AlertDialog showWebDialog(Activity activity, String url, int width, int height, float radius) {
        View view = LayoutInflater.from(activity).inflate(R.layout.web_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ImageDialogStyle)
                .setView(view)
                .setCancelable(false)
                .show();
        dialog.setCanceledOnTouchOutside(false);

        CustomRadiusWebview contentView = view.findViewById(R.id.content_view);
        contentView.setBackgroundColor(ContextCompat.getColor(activity, R.color.dialogBg));
        contentView.setRadius(radius);
        WebViewHelper.setupWebView(contentView);
        // The bridge is stored as the view tag so code holding only the web view can reach it. The
        // dismiss listener below clears it again.
        WebViewBridge webViewBridge = new WebViewBridge(contentView, activity);
        contentView.setTag(webViewBridge);

        contentView.getLayoutParams().height = height;
        contentView.getLayoutParams().width = width;
        // Gives the web view focus so page inputs can receive keys without a tap first.
        contentView.requestFocus(View.FOCUS_DOWN);
        JSHookAop.loadUrl(contentView, url);
        contentView.loadUrl(url);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Clearing FLAG_ALT_FOCUSABLE_IM lets the soft keyboard appear for text fields inside
            // the page; an AlertDialog can otherwise keep it from showing.
            window.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            setWindowSize(window, width, height);
        }
        // Removing the bridge objects and the tag on dismiss drops the references from the web
        // view to the bridge and the activity.
        dialog.setOnDismissListener(dialog1 -> {
            webViewBridge.removeBridgeObjects();
            contentView.setTag(null);
        });
        return dialog;
    }
    /**
     * Image popup that an outside touch or back can close. listener must be non-null. Tapping the
     * image calls listener without dismissing, so the listener decides whether to close; the close
     * icon always dismisses.
     */
    public static AlertDialog showImageDialog(Context context, String uri, ImageDialogListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.ImageDialogStyle)
                .setCancelable(true)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_image, null);
        view.findViewById(R.id.iv_dialog_close).setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ImageView imageView = view.findViewById(R.id.iv_image);
        imageView.setOnClickListener(v -> {
            listener.onAction(dialog);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        ImageLoaderKt.loadImage(imageView, uri,
                null, 0, 0, 0, 0,
                ViewUtil.dimenToPx(5), false,
                ImageView.ScaleType.CENTER_CROP, R.drawable.defalut_img, R.drawable.defalut_img, 0, 0);
        // The view is attached to the created dialog before show(), so the content is in place
        // when the dialog first lays out.
        dialog.setView(view);
        dialog.show();
        return dialog;
    }

    /**
     * One-button message using tip_dialog_style; nothing happens for a null context. A null button
     * listener is fine, because AlertDialog buttons dismiss the dialog by themselves.
     */
    public static void showAlert(@Nullable Context context, @StringRes int messageId) {
        if (context != null)
            new AlertDialog.Builder(context, R.style.tip_dialog_style)
                .setMessage(messageId)
                .setPositiveButton("我知道了", null).show();
    }

    /**
     * Non-cancelable single-button info dialog. Every looked-up view is null-checked, so the
     * layout may leave out any of them. An empty title hides the title view; content goes into
     * multi_item_title.
     */
    public static void showInfoDialog(Activity activity, String title, String content, String buttonText) {
        if (activity == null) return;
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_info_layout, null);
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ImageDialogStyle)
                .setView(view)
                .show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        TextView titleView = dialog.findViewById(R.id.title_view);
        if(titleView != null) {
            if (TextUtils.isEmpty(title)) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setText(title);
            }
        }
        TextView contentView = dialog.findViewById(R.id.multi_item_title);
        if(contentView != null) contentView.setText(content);
        TextView positiveBtnView = dialog.findViewById(R.id.confirm_btn);
        if(positiveBtnView != null) {
            positiveBtnView.setText(buttonText);
            positiveBtnView.setOnClickListener(v -> {
                dialog.dismiss();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            });
        }

        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            // Width is the screen width minus 50 units, 25 per side, with wrap-content height.
            int width = ViewUtil.getScreenWidth(activity) - ViewUtil.dimenToPx(50);
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            setWindowSize(window, width, height);
        }
    }

    /**
     * Non-cancelable notice showing a live stream's start time at 80% of the screen width.
     */
    public static void showLiveTimeDialog(Context context, long startTime) {
        View content = View.inflate(context, R.layout.dialog_live_time, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(content);
        AlertDialog dialog = builder.create();
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        applyWidthRatio(context, dialog, 0.8f);
        TextView messageView = content.findViewById(R.id.tv_live_time);
        // startTime is in seconds and Date takes milliseconds. The multiplication is done in long,
        // so large second counts do not overflow.
        Date date = new Date(startTime * 1000);
        // A fixed Locale.CHINA keeps the pattern's output the same whatever the device locale is.
        String dateString = new SimpleDateFormat("yyyy年MM月dd日  HH:mm", Locale.CHINA).format(date);
        messageView.setText("直播时间: " + dateString);

        TextView confirm = content.findViewById(R.id.btn_confirm);
        confirm.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * Resolves four string resources and hands them to showTitleMessageDialog. Every id must be
     * valid, because getString throws on an unknown id. A null activity shows nothing.
     */
    public static void showResDialog(@Nullable Activity activity,
                                     @StringRes int titleId,
                                     @StringRes int msgId,
                                     @StringRes int cancelBtn,
                                     @StringRes int confirmBtn,
                                     DialogCallback callback) {
        if (activity == null) {
            return;
        }

        Resources resources = activity.getResources();
        showTitleMessageDialog(activity, resources.getString(titleId),
                resources.getString(msgId),
                resources.getString(cancelBtn),
                resources.getString(confirmBtn),
                callback);
    }

    /**
     * Standard AlertDialog with a message and two buttons. It is shown before being returned.
     * Positive maps to onRightClick and negative to onLeftClick. callback may be null, and either
     * button dismisses after the callback.
     */
    public static AlertDialog createDoubleButtonDialog(
            Activity activity,
            @StringRes int msgId,
            @StringRes int positiveBtn,
            @StringRes int negativeBtn,
            DialogCallback callback
    ) {
        return new AlertDialog.Builder(activity, R.style.recyclerView_dialog_style)
                .setMessage(msgId)
                .setPositiveButton(positiveBtn, (dialog, which) -> {
                    if (callback != null) {
                        callback.onRightClick(dialog);
                    }
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                })
                .setNegativeButton(negativeBtn, (dialog, which) -> {
                    if (callback != null) {
                        callback.onLeftClick(dialog);
                    }
                    dialog.dismiss();
                    SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                }).show();

    }

    /**
     * Opens a cancelable full-screen web dialog and attaches a bridge whose showProgress closes
     * the dialog. Returns null when createWebDialog refuses the activity or url.
     */
    @Nullable
    public static AlertDialog showWebDialogWithTag(@Nullable Activity activity, @Nullable String url) {
        Pair<AlertDialog, DSWebView> pair = createWebDialog(activity, url, true);
        if (pair == null) {
            return null;
        }

        final AlertDialog dialog = pair.first;
        DSWebView content = pair.second;
        // showProgress is overridden to dismiss, so a bridge call that would show progress closes
        // this dialog instead.
        WebViewBridge webViewBridge = new WebViewBridge(content, activity) {
            @Override
            public void showProgress() {
                dialog.dismiss();
            }

        };
        content.setTag(webViewBridge);
        // The dismiss listener releases the bridge and clears the tag. This runs whether the
        // dialog closed through showProgress, back, or an outside touch.
        dialog.setOnDismissListener((dialog1) -> {
            webViewBridge.removeBridgeObjects();
            content.setTag(null);
        });
        return dialog;
    }
    /**
     * Same as showWebDialogWithTag, but the bridge also logs the service element id whenever
     * setTitle is called.
     */
    @Nullable
    public static AlertDialog showWebDialogWithError(@Nullable Activity activity, @Nullable String url) {
        Pair<AlertDialog, DSWebView> pair = createWebDialog(activity, url, true);
        if (pair == null) {
            return null;
        }

        final AlertDialog dialog = pair.first;
        DSWebView content = pair.second;
        // showProgress closes the dialog. The cleanup on dismiss matches the other web dialogs.
        WebViewBridge webViewBridge = new WebViewBridge(content, activity) {
            @Override
            public void showProgress() {
                dialog.dismiss();
            }
            // ShareWebView has no title hook: nothing in the tree hands the page title to the bridge.
            public void setTitle(@Nullable String title) {
                EventTracker.trackElementId(activity.getString(R.string.service));
            }

        };
        content.setTag(webViewBridge);
        dialog.setOnDismissListener((dialog1) -> {
            webViewBridge.removeBridgeObjects();
            content.setTag(null);
        });
        return dialog;
    }
    /**
     * Fixed withdraw-success notice with a single button that closes it through AlertDialog's
     * built-in dismissal.
     */
    public static void showWithdrawSuccess(Context context) {
        new AlertDialog.Builder(context, R.style.recyclerView_dialog_style)
                .setTitle("申请提现成功")
                .setMessage("等待微信处理，7日后到账微信钱包")
                .setPositiveButton("我知道了", null)
                .show();
    }

    /**
     * Two-choice prompt on showTwoChoiceDialog. ja_see is the left text and lookByWX the right.
     * callback may be null, and the dialog always closes after a click.
     */
    public static void showConfirmRes(@Nullable Activity activity, DialogCallback callback) {
        showTwoChoiceDialog(activity, AppTextUtils.getStringById(R.string.wx_auth_success),
                AppTextUtils.getStringById(R.string.ja_see),
                AppTextUtils.getStringById(R.string.lookByWX),
                callback);
    }





    /**
     * Resolves the three string resources and forwards to showDialogStrings. Nothing is shown when
     * activity is null.
     */
    public static void showDialogRes(Activity activity, @StringRes int msgResId,
                                     @StringRes int leftId, @StringRes int rightId,
                                     DialogCallback callback) {
        if (activity != null) {

            showDialogStrings(activity, activity.getString(msgResId), activity.getString(leftId),
                    activity.getString(rightId), callback);
        }
    }


    /**
     * msgResId, leftId and rightId carry the displayed strings themselves. An empty left or right
     * string hides that button in showOptionDialog.
     */
    public static void showDialogStrings(Activity activity, String msgResId,
                                         String leftId, String rightId, DialogCallback callback) {
        showOptionDialog(activity, msgResId, leftId, rightId, true, callback);
    }

    /**
     * Message dialog on round_text_dialog with up to two buttons. Any of them can be hidden by
     * passing an empty or null text. With a callback, clicks go to it and the helper does not
     * dismiss, so the callback must close the dialog. Without one, a click just dismisses.
     */
    public static void showOptionDialog(Activity activity, String msgResId, String leftId,
                                        String rightId, boolean cancelable, DialogCallback callback) {
        if (activity != null) {
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setView(R.layout.round_text_dialog)
                    .setCancelable(!cancelable)
                    .show();

            TextView msg = dialog.findViewById(R.id.topic_name);
            msg.setText(msgResId);

            TextView left = dialog.findViewById(R.id.cancel_btn);
            // TextUtils.isEmpty treats null and "" the same, so either one removes the left
            // button.
            if (TextUtils.isEmpty(leftId)) {
                left.setVisibility(View.GONE);
            } else {
                left.setText(leftId);
                left.setOnClickListener(v -> {
                    if (callback != null) {
                        callback.onLeftClick(dialog);
                    } else {
                        dialog.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            TextView right = dialog.findViewById(R.id.confirm_btn);
            if (TextUtils.isEmpty(rightId)) {
                right.setVisibility(View.GONE);
            } else {
                right.setText(rightId);
                right.setOnClickListener(v -> {
                    if (callback != null) {
                        callback.onRightClick(dialog);
                    } else {
                        dialog.dismiss();
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }
            // The divider sits between the two buttons, so it is removed as soon as either button
            // is hidden. With both texts empty, the dialog shows only the message.
            if (left.getVisibility() == View.GONE ||
                    right.getVisibility() == View.GONE) {
                View dividerView = dialog.findViewById(R.id.dividerView);
                dividerView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Promotional dialog that back or an outside touch can close. The close icon only dismisses.
     * Returns null for a null activity.
     */
    @Nullable
    public static AlertDialog showActivityDialog(@Nullable Activity activity) {
        if (activity == null) {
            return null;
        }

        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.ImageDialogStyle)
                .setView(R.layout.dialog_activity)
                .show();

        View ivClose = dialog.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(v -> {
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        View ivJump = dialog.findViewById(R.id.iv_activity);
        // Dismisses first, then records the auth event with its fixed label and starts
        // AuthStep1Activity from the same activity.
        ivJump.setOnClickListener(v -> {
            dialog.dismiss();
            EventTracker.trackAuth(activity, "有奖活动弹窗-立即激活");
            AuthStep1Activity.start(activity);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        return dialog;
    }

    /**
     * Core title/message dialog at 80% of the screen width, with caller-chosen text colours on
     * both buttons. activity, message and callback must be non-null, because each is used without
     * a check. An empty message hides the message view, leaving only the title above the buttons.
     */
    public static void showColoredDialog(Activity activity, String title, String message,
                                         String cancelText, String confirmText, int cancelColor,
                                         int confirmColor, DialogCallback callback) {
        View contentView = activity.getLayoutInflater().inflate(R.layout.colored_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setView(contentView)
                .setCancelable(false)
                .show();
        applyWidthRatio(activity, dialog, 0.8f);
        TextView titleView = contentView.findViewById(R.id.title_view);
        titleView.setText(title);
        TextView messageView = contentView.findViewById(R.id.message_view);
        messageView.setText(message);
        // GONE rather than INVISIBLE, so an empty message takes no space.
        messageView.setVisibility(message.isEmpty() ? View.GONE : View.VISIBLE);
        TextView negativeBtnView = contentView.findViewById(R.id.tv_left);
        negativeBtnView.setText(cancelText);
        negativeBtnView.setTextColor(cancelColor);
        TextView positiveBtnView = contentView.findViewById(R.id.tv_right);
        positiveBtnView.setText(confirmText);
        positiveBtnView.setTextColor(confirmColor);

        // The callback runs before dismissal, so it sees the dialog still open. Either button
        // always closes it afterwards.
        negativeBtnView.setOnClickListener(v -> {
            callback.onLeftClick(dialog);
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        positiveBtnView.setOnClickListener(v -> {
            callback.onRightClick(dialog);
            dialog.dismiss();
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }


    /**
     * Update prompt that uses the not_update and update_now labels. The negative button only
     * closes it; the positive button closes it and then calls SystemUtils.checkUpdate with the
     * activity.
     */
    public static void showLogoutDialog(BaseActivity activity, @StringRes int msg) {
        new AlertDialog.Builder(activity, R.style.recyclerView_dialog_style)
                .setMessage(msg)
                .setNegativeButton(R.string.not_update, new DialogInterface.OnClickListener() {
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                })
                .setPositiveButton(R.string.update_now, new DialogInterface.OnClickListener() {
                    // The dialog is dismissed before checkUpdate runs, so anything checkUpdate
                    // shows appears without this dialog behind it.
                    @Override
                    @SensorsDataInstrumented
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SystemUtils.checkUpdate(activity);
                        SensorsDataAutoTrackHelper.trackDialog(dialog, which);
                    }
                }).show();
    }

    /**
     * Warning box with a fixed title and a single button that closes it through AlertDialog's
     * default handling.
     */
    public static void showWarning(Context context, String warning) {
        new AlertDialog.Builder(context, R.style.recyclerView_dialog_style)
                .setTitle("警告")
                .setMessage(warning)
                .setPositiveButton("我知道了", null).show();
    }

    /**
     * Unbinding confirmation on showColoredDialog. The fixed unbinding_bank title is followed by
     * the caller's message; an empty message hides the message view. activity null shows nothing,
     * and callback must be non-null.
     */
    public static void showColoredDialogWithMessage(
            Activity activity,
            String message,
            DialogCallback callback
    ) {
        if (activity == null) {
            return;
        }
        Resources resources = activity.getResources();
        showColoredDialog(activity,
                resources.getString(R.string.unbinding_bank),
                message,
                resources.getString(R.string.cancel),
                resources.getString(R.string.confirm_unbind),
                resources.getColor(R.color.dialog_text_negative),
                resources.getColor(R.color.dialog_text_positive),
                callback);
    }

    /**
     * A class with empty methods rather than an interface, so callers override only the side they
     * care about. Across this helper, left is the cancel or negative control and right the confirm
     * or positive one. Some builders dismiss after calling it and others leave dismissal to it, as
     * described at each builder.
     */
    public static class DialogCallback {
        public void onLeftClick(DialogInterface dialog) {
        }

        public void onRightClick(DialogInterface dialog) {
        }
    }

    /**
     * Called when the image in showImageDialog is tapped. The dialog is passed in because the
     * helper does not close it for that tap.
     */
    public interface ImageDialogListener {
        void onAction(AlertDialog dialog);
    }
}
