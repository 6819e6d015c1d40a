/*
 * Collects each item's text, icon and listener in Builder. build then makes one TextView row per
 * item in a vertical LinearLayout and stores the anchor on the window. show drops the popup under
 * that anchor. Rows either wrap to a minimum height or share a fixed window height evenly.
 */
package cn.org.dalrifen.solterex.view.customview.popupwindows;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * A small menu popup built with Builder: one row per item (icon and text), shown under the anchor
 * view. A tap on a row hands the row and the window to that item's listener.
 */
public class ListPopupWindows extends PopupWindow {

    public interface OnPopupItemClickedListener {
        void onItemClicked(View view, PopupWindow window);
    }

    /**
     * Set only by Builder.build; without it, show does nothing.
     */
    private View anchor;

    private ListPopupWindows(Context context) {
        super(context);
    }

    public void show() {
        if (anchor != null) {
            showAsDropDown(anchor);
        }
    }

    public static class Builder {
        private final Context context;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private float textSizePx;
        private Drawable background;
        private View anchor;
        /**
         * These three lists are parallel: index i of each describes the same item, and addItem
         * keeps them the same length.
         */
        private final List<String> texts = new ArrayList<>();
        private final List<Integer> icons = new ArrayList<>();
        private final List<OnPopupItemClickedListener> listeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
            // The default 15 sp is converted to px once, e.g. 45 px when the scale is 3;
            // setTextSize then overrides it in px.
            this.textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                    context.getResources().getDisplayMetrics());
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        /** Text size in px. */
        public Builder setTextSize(float textSizePx) {
            this.textSizePx = textSizePx;
            return this;
        }

        public Builder setBackground(Drawable background) {
            this.background = background;
            return this;
        }

        public Builder addItem(String text, int iconRes, OnPopupItemClickedListener listener) {
            texts.add(text);
            icons.add(iconRes);
            listeners.add(listener);
            return this;
        }

        public Builder setAnchor(View anchor) {
            this.anchor = anchor;
            return this;
        }

        public ListPopupWindows build() {
            final ListPopupWindows window = new ListPopupWindows(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            if (background != null) {
                root.setBackground(background);
            } else {
                root.setBackgroundColor(Color.WHITE);
            }
            int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
            for (int i = 0; i < texts.size(); i++) {
                TextView row = new TextView(context);
                row.setText(texts.get(i));
                row.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
                row.setTextColor(Color.parseColor("#333333"));
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding(pad, 0, pad, 0);
                row.setCompoundDrawablePadding(pad);
                // An icon id of 0 means a text-only row.
                if (icons.get(i) != 0) {
                    row.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, icons.get(i)), null, null, null);
                }
                // Copied into a final local so each row's click handler keeps its own listener.
                final OnPopupItemClickedListener listener = listeners.get(i);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            // The window is passed so the listener can dismiss it.
                            listener.onItemClicked(v, window);
                        }
                    }
                });
                // For wrapped height each row is at least 40 dp tall, e.g. 80 px at density 2.
                if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    row.setMinHeight(pad * 5);
                    root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                } else {
                    // A fixed window height is shared out evenly over the rows.
                    root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
                }
            }
            window.setContentView(root);
            window.setWidth(width);
            window.setHeight(height);
            window.setFocusable(true);
            window.setOutsideTouchable(true);
            // A transparent background drawable lets outside touches dismiss the window.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            window.anchor = anchor;
            return window;
        }

        /**
         * Each call builds and shows a new window.
         */
        public ListPopupWindows show() {
            ListPopupWindows window = build();
            window.show();
            return window;
        }
    }
}
