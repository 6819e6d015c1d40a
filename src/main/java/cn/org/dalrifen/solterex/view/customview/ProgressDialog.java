/*
 * Builds its dialog content in code rather than from a layout: a vertical LinearLayout holding a
 * spinner and a message TextView, drawn on a rounded, translucent dark background. The constructor
 * does all the setup, and setMessage afterwards only changes the text and whether the message row
 * takes up space.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载中弹窗：转圈加上可选的一行文字；默认不可取消（返回键和点外面都不关闭）。
 */
public class ProgressDialog extends Dialog {

    private final TextView messageView;

    public ProgressDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before setContentView, which runs at the end of
        // this constructor.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        int pad = dp(context, 20);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(dp(context, 8));
        root.setBackground(bg);

        root.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setTextColor(Color.WHITE);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setPadding(0, dp(context, 10), 0, 0);
        messageView.setVisibility(View.GONE);
        root.addView(messageView);
        setContentView(root);
        if (getWindow() != null) {
            // The window's own background is made transparent so that only the rounded root
            // background shows around the content.
            getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
    }

    private static int dp(Context context, int value) {
        // Converts dp to pixels and rounds to the nearest pixel by adding 0.5 before truncating;
        // e.g. 10dp at density 1.75 is 17.5, which becomes 18.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * 空或 null 时只显示转圈。
     */
    public void setMessage(CharSequence message) {
        messageView.setText(message);
        // GONE rather than INVISIBLE, so an empty message also drops the row's 10dp top padding
        // and the box shrinks to the spinner.
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
