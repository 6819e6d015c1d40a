/*
 * Confirmation dialog with a tips text, a cancel button and a confirm button, built from
 * dlg_red_and_gray inside the constructor so the setters work before show(). The text setters
 * return the dialog for chaining, for example new
 * RedAndGrayDialog(ctx).setTipsText(R.string.x).setConfirmText("OK"). A single onClick handles
 * button clicks, dispatching by view id to the optional negative or positive listener. onClick
 * itself calls no dismiss.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.annotation.StyleRes;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import cn.org.dalrifen.solterex.R;

public class RedAndGrayDialog extends AlertDialog implements View.OnClickListener {

    private OnNegativeClickListener negativeListener;
    private OnPositiveClickListener positiveListener;

    /**
     * The context is kept so the resource-id setters can resolve string resources.
     */
    private Context context;
    private DSButton cancelButton;
    private DSButton confirmButton;
    private DSTextView tipsView;

    /**
     * Uses RedAndGrayStyle as the default theme.
     */
    public RedAndGrayDialog(Context context) {
        this(context, R.style.RedAndGrayStyle);
    }

    public RedAndGrayDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {
        // The layout is inflated without a parent, and setView below makes it the dialog's
        // content.
        View root = LayoutInflater.from(context).inflate(R.layout.dlg_red_and_gray, null);
        tipsView = (DSTextView) root.findViewById(R.id.tv_tips);
        tipsView.setOnClickListener(this);
        cancelButton = (DSButton) root.findViewById(R.id.bt_cancel);
        cancelButton.setOnClickListener(this);
        confirmButton = (DSButton) root.findViewById(R.id.bt_confirm);
        confirmButton.setOnClickListener(this);
        // Tapping outside the dialog cancels it.
        setCanceledOnTouchOutside(true);
        setView(root);
    }

    public final RedAndGrayDialog setConfirmText(CharSequence text) {
        confirmButton.setText(text);
        return this;
    }

    /**
     * Resolves the string resource through the stored context and delegates to the CharSequence
     * overload, which keeps the chaining return.
     */
    public final RedAndGrayDialog setConfirmText(@StringRes int resId) {
        return setConfirmText(context.getResources().getText(resId));
    }

    public final RedAndGrayDialog setCancelText(CharSequence text) {
        cancelButton.setText(text);
        return this;
    }

    public final RedAndGrayDialog setCancelText(@StringRes int resId) {
        return setCancelText(context.getResources().getText(resId));
    }

    public final RedAndGrayDialog setTipsText(CharSequence text) {
        tipsView.setText(text);
        return this;
    }

    public final RedAndGrayDialog setTipsText(@StringRes int resId) {
        return setTipsText(context.getResources().getText(resId));
    }

    public RedAndGrayDialog setOnPositiveClickListener(OnPositiveClickListener listener) {
        this.positiveListener = listener;
        return this;
    }

    public RedAndGrayDialog setOnNegativeClickListener(OnNegativeClickListener listener) {
        this.negativeListener = listener;
        return this;
    }


    /**
     * A click on bt_cancel or bt_confirm whose listener was never set is ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.bt_cancel && negativeListener != null) {
            negativeListener.onNegativeClick();
        } else if (v.getId() == R.id.bt_confirm && positiveListener != null) {
            positiveListener.onPositiveClick();
        }
    }


    public interface OnPositiveClickListener {
        void onPositiveClick();
    }

    public interface OnNegativeClickListener {
        void onNegativeClick();
    }
}
