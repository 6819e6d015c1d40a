/*
 * Wraps a plain Dialog whose content is built in code: one centred row per item with a divider
 * under each, a grey gap, then a cancel row. Row clicks go to the OnSelectItemClicked set through
 * setOnSelectItemClicked. Because the click handlers read that field only when tapped, it can be
 * set after construction. Callers drive the dialog with show and dismiss, and picking an item does
 * not close it by itself.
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
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 选项列表弹窗：每个选项一行，另有一行“取消”；点一个选项时把它的文字交给 OnSelectItemClicked。
 * Location 决定弹窗贴在屏幕底部还是居中。
 */
public class SelectListDialog {

    public enum Location {
        bottom, center
    }

    public interface OnSelectItemClicked {
        void onItemClicked(String item);
    }

    private final Dialog dialog;
    /**
     * Read at click time, so it may be set or replaced after the rows are built.
     */
    private OnSelectItemClicked onSelectItemClicked;

    public SelectListDialog(Context context, String[] items, Location location) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        // With null items the dialog shows only the gap and the cancel row.
        if (items != null) {
            // item is final so each row's click handler captures its own text.
            for (final String item : items) {
                TextView row = makeRow(context, item);
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With a listener the dialog stays open and closing it is up to the
                        // listener; with none, tapping an item just closes the dialog.
                        if (onSelectItemClicked != null) {
                            onSelectItemClicked.onItemClicked(item);
                        } else {
                            dismiss();
                        }
                    }
                });
                root.addView(row);
                View divider = new View(context);
                divider.setBackgroundColor(Color.parseColor("#E8E8E8"));
                // The divider is 1 physical pixel high, not 1dp.
                root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
        }
        View gap = new View(context);
        gap.setBackgroundColor(Color.parseColor("#F5F5F5"));
        // An 8dp gap separates the cancel row from the items.
        root.addView(gap, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(context, 8)));
        TextView cancel = makeRow(context, "取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        dialog.setContentView(root);

        Window window = dialog.getWindow();
        if (window != null) {
            // The window background is made transparent so that only the white root is drawn.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Bottom dialogs span the full width, and centred ones take 80% of the screen width,
            // e.g. 864 px on a 1080 px wide display.
            lp.width = location == Location.bottom ? ViewGroup.LayoutParams.MATCH_PARENT
                    : (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            lp.gravity = location == Location.bottom ? Gravity.BOTTOM : Gravity.CENTER;
            // The modified attributes must be written back with setAttributes for the width and
            // gravity to take effect.
            window.setAttributes(lp);
        }
    }

    private static TextView makeRow(Context context, String text) {
        TextView row = new TextView(context);
        row.setText(text);
        row.setGravity(Gravity.CENTER);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        row.setTextColor(Color.parseColor("#333333"));
        // Rows are at least 50dp high and grow when their text wraps.
        row.setMinHeight(dp(context, 50));
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private static int dp(Context context, int value) {
        // Same dp to pixel rounding as the constructor sizes rely on: 0.5 is added before
        // truncating.
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics()) + 0.5f);
    }

    public void setOnSelectItemClicked(OnSelectItemClicked listener) {
        this.onSelectItemClicked = listener;
    }

    public void show() {
        dialog.show();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
