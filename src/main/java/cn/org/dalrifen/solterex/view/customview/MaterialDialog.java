/*
 * Builds a dialog entirely in code: a white vertical column of title, message, custom content
 * container and a right-aligned button bar, each hidden until its setter gives it something to
 * show. The setters only change those views and return this, so they chain and can run before or
 * after show(); show and dismiss go straight to the wrapped Dialog. Several methods are alternate
 * names delegating to one implementation.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 简单的 Material 风格对话框：标题、内容（文字或自定义 View）以及右下角的取消/确定按钮。
 * set 方法都返回自身，可以链式调用；show()/dismiss() 显示和关闭。
 */
public class MaterialDialog {

    /**
     * Kept for building the buttons and for dp conversion after construction.
     */
    private final Context context;
    private final Dialog dialog;
    private final TextView titleView;
    private final TextView messageView;
    private final FrameLayout contentContainer;
    private final LinearLayout buttonBar;
    private final TextView negativeButton;
    private final TextView positiveButton;

    public MaterialDialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        // Must come before setContentView; window features cannot be requested once content is
        // set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        int pad = dp(24);
        // Bottom padding is smaller than the rest, since the button bar and its buttons bring
        // their own padding.
        root.setPadding(pad, pad, pad, dp(8));

        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setTextColor(Color.parseColor("#DE000000"));
        titleView.setPadding(0, 0, 0, dp(16));
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        messageView = new TextView(context);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        messageView.setTextColor(Color.parseColor("#8A000000"));
        messageView.setVisibility(View.GONE);
        root.addView(messageView);

        contentContainer = new FrameLayout(context);
        contentContainer.setVisibility(View.GONE);
        root.addView(contentContainer, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        buttonBar.setGravity(Gravity.END);
        buttonBar.setPadding(0, dp(16), 0, 0);
        buttonBar.setVisibility(View.GONE);
        negativeButton = makeButton();
        positiveButton = makeButton();
        // Negative is added first, so with end gravity it sits left of the positive button.
        buttonBar.addView(negativeButton);
        buttonBar.addView(positiveButton);
        root.addView(buttonBar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background leaves only the white root visible instead of the
            // theme's default window background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private TextView makeButton() {
        TextView button = new TextView(context);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setTextColor(Color.parseColor("#FF3F51B5"));
        button.setPadding(dp(16), dp(12), dp(16), dp(12));
        button.setVisibility(View.GONE);
        return button;
    }

    /**
     * Rounds to the nearest pixel: 12 dp at density 2.625 is 31.5, plus 0.5 truncates to 32.
     */
    private int dp(int value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public MaterialDialog setTitle(CharSequence title) {
        titleView.setText(title);
        // Null hides the title; empty but non-null text still shows it, with its bottom padding.
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public MaterialDialog setTitleText(CharSequence title) {
        return setTitle(title);
    }

    /**
     * @param noTitle true 时不显示标题栏
     */
    public MaterialDialog setNoTitle(boolean noTitle) {
        // Turning the flag off shows the title again only if non-empty text was set earlier.
        titleView.setVisibility(noTitle ? View.GONE
                : (titleView.getText().length() > 0 ? View.VISIBLE : View.GONE));
        return this;
    }

    public MaterialDialog setMessage(CharSequence message) {
        messageView.setText(message);
        // As with the title, null hides the message and any other text shows it.
        messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
        return this;
    }

    public MaterialDialog setMessageText(CharSequence message) {
        return setMessage(message);
    }

    /**
     * 用自定义 View 代替文字内容；整个对话框的内容区只放这个 View。
     */
    public MaterialDialog setContentView(View view) {
        // Only one custom view at a time: an earlier one is removed. The message stays as it was,
        // so text and view can both appear. view must not be null.
        contentContainer.removeAllViews();
        // A View can have only one parent; addView throws if it is still attached elsewhere.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        contentContainer.addView(view);
        contentContainer.setVisibility(View.VISIBLE);
        return this;
    }

    public MaterialDialog setCustomView(View view) {
        return setContentView(view);
    }

    public MaterialDialog setView(View view) {
        return setContentView(view);
    }

    public MaterialDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        positiveButton.setText(text);
        // Only the listener runs on click; nothing here dismisses the dialog, so the listener must
        // call dismiss() when needed.
        positiveButton.setOnClickListener(listener);
        positiveButton.setVisibility(View.VISIBLE);
        // The bar stays hidden until the first button is set, so a dialog with no buttons has no
        // empty strip at the bottom.
        buttonBar.setVisibility(View.VISIBLE);
        return this;
    }

    public MaterialDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        negativeButton.setText(text);
        negativeButton.setOnClickListener(listener);
        negativeButton.setVisibility(View.VISIBLE);
        buttonBar.setVisibility(View.VISIBLE);
        return this;
    }

    public MaterialDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public MaterialDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public MaterialDialog setCancelableOutside(boolean cancel) {
        return setCanceledOnTouchOutside(cancel);
    }

    public void show() {
        dialog.show();
    }

    public void showDialog() {
        show();
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public void dismissDialog() {
        dismiss();
    }
}
