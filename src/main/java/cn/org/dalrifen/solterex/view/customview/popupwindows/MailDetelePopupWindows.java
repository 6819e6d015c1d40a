/*
 * Builds the whole bubble in code: a padded TextView on a rounded, translucent dark background.
 * The bubble is the popup's only content, and it wraps to the text's size. One click on it both
 * closes the popup and reports the delete to whichever listener was set last.
 */
package cn.org.dalrifen.solterex.view.customview.popupwindows;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Small dark "删除" bubble shown over a long-pressed message; a tap on it closes the bubble and
 * calls onDelteClicked on the listener.
 */
public class MailDetelePopupWindows extends PopupWindow {

    public interface onItemClickListener {
        void onDelteClicked();
    }

    /**
     * May stay null; the click then only closes the bubble.
     */
    private onItemClickListener listener;

    public MailDetelePopupWindows(Context context) {
        super(context);
        TextView deleteView = new TextView(context);
        deleteView.setText("删除");
        deleteView.setTextColor(Color.WHITE);
        deleteView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        deleteView.setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        // 16 dp sideways and 8 dp vertically, so at density 2 the padding is 32 and 16 px.
        deleteView.setPadding((int) (16 * density), (int) (8 * density), (int) (16 * density), (int) (8 * density));
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#CC000000"));
        bg.setCornerRadius(4 * density);
        deleteView.setBackground(bg);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bubble is dismissed before the callback runs, so it closes even with no
                // listener.
                dismiss();
                if (listener != null) {
                    listener.onDelteClicked();
                }
            }
        });
        setContentView(deleteView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A focusable popup takes Back itself and closes.
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable lets outside touches dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }
}
