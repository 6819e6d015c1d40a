/*
 * Flow layout for a list of items: setLabels turns each item into a rounded single-line TextView
 * child, onMeasure packs children left to right and starts a new line when the next one would pass
 * the available width, and onLayout repeats the same wrapping to place them. Both passes must use
 * the same break rule, or the measured height and the placed children would disagree.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

/**
 * 标签流式布局：每个标签是一个圆角背景的 TextView，一行放不下时换行；
 * maxLines 限制最多显示的行数（<=0 不限制），lines 为当前实际占用的行数。
 */
public class LabelsView extends ViewGroup {

    /** 给出每个标签显示的文字。 */
    public interface LabelTextProvider<T> {
        CharSequence getLabelText(TextView label, int position, T data);
    }

    /** 点击标签：label 为被点的 TextView，data 为对应的数据。 */
    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private int maxLines;
    /**
     * Written by onMeasure on every pass, so it is current only after a measure.
     */
    private int lines;
    /**
     * Read each time a background is built, so labels added later also get the current colour.
     */
    private int labelBackgroundColor = Color.parseColor("#F5F5F5");
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private OnLabelClickListener onLabelClickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Fixed 10 dp gaps between labels and between lines; there is no setter for them.
        horizontalSpacing = dp(10);
        verticalSpacing = dp(10);
    }

    private int dp(float value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()) + 0.5f);
    }

    /**
     * 用 data 重建全部标签，文字由 provider 给出。
     */
    public <T> void setLabels(List<T> data, LabelTextProvider<T> provider) {
        // Clearing happens before the null check, so null data empties the view.
        removeAllViews();
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            final T item = data.get(i);
            final int position = i;
            final TextView label = new TextView(getContext());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setTextColor(Color.parseColor("#333333"));
            label.setGravity(Gravity.CENTER);
            label.setSingleLine(true);
            label.setEllipsize(TextUtils.TruncateAt.END);
            label.setPadding(dp(12), dp(6), dp(12), dp(6));
            label.setBackground(makeBackground());
            // Without a provider, String.valueOf shows the item's toString, or "null" for a null
            // item.
            label.setText(provider == null ? String.valueOf(item) : provider.getLabelText(label, position, item));
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener field is read at click time, so a listener set after setLabels
                    // still receives clicks.
                    if (onLabelClickListener != null) {
                        onLabelClickListener.onLabelClick(label, item, position);
                    }
                }
            });
            addView(label);
        }
    }

    private GradientDrawable makeBackground() {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(labelBackgroundColor);
        bg.setCornerRadius(dp(14));
        return bg;
    }

    public void setLabelBackgroundColor(int color) {
        labelBackgroundColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setBackground(makeBackground());
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    public int getMaxLines() {
        return maxLines;
    }

    public void setMaxLines(int maxLines) {
        if (this.maxLines != maxLines) {
            this.maxLines = maxLines;
            requestLayout();
        }
    }

    /** 全部标签排开所需的行数（不受 maxLines 限制）。 */
    public int getLines() {
        return lines;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int available = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int shownHeight = 0;
        int maxLineWidth = 0;
        int lineCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Children get at most the available width, so a label wider than a line is cut with
            // an ellipsis; with no width limit they measure freely.
            measureChild(child, MeasureSpec.makeMeasureSpec(Math.max(0, available == Integer.MAX_VALUE ? 0 : available),
                    available == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST), heightMeasureSpec);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            if (lineCount == 0 || lineWidth + horizontalSpacing + cw > available) {
                // A finished line adds its height and one gap only while it is within maxLines.
                if (lineCount > 0 && (maxLines <= 0 || lineCount <= maxLines)) {
                    shownHeight += lineHeight + verticalSpacing;
                }
                lineCount++;
                lineWidth = cw;
                lineHeight = ch;
            } else {
                lineWidth += horizontalSpacing + cw;
                lineHeight = Math.max(lineHeight, ch);
            }
            maxLineWidth = Math.max(maxLineWidth, lineWidth);
        }
        // Past the cap the last line is not shown, so the gap added after the last shown line is
        // taken back. E.g. maxLines 2, three 30 px lines, gap 10: 40 + 40 - 10 = 70, two lines and
        // one gap.
        if (lineCount > 0 && (maxLines <= 0 || lineCount <= maxLines)) {
            shownHeight += lineHeight;
        } else if (lineCount > 0) {
            shownHeight -= verticalSpacing;
        }
        lines = lineCount;
        // Unless the width is exact, the view shrinks to its widest line plus padding, within any
        // AT_MOST limit.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(maxLineWidth + getPaddingLeft() + getPaddingRight(),
                widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        // resolveSize lets an exact or tighter AT_MOST height from the parent win over the content
        // height.
        int height = resolveSize(shownHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Taken from the final bounds; x minus left padding equals the measure pass's row width
        // plus one gap, so the wrap test matches onMeasure.
        int available = r - l - getPaddingLeft() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lineCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int cw = child.getMeasuredWidth();
            int ch = child.getMeasuredHeight();
            if (lineCount == 0 || x - getPaddingLeft() + cw > available) {
                if (lineCount > 0) {
                    y += lineHeight + verticalSpacing;
                    x = getPaddingLeft();
                }
                lineCount++;
                lineHeight = 0;
            }
            if (maxLines > 0 && lineCount > maxLines) {
                // Labels past maxLines are laid out out of sight.
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + cw, y + ch);
            // The gap is added after every child, which is why the wrap test above needs no
            // separate spacing term.
            x += cw + horizontalSpacing;
            lineHeight = Math.max(lineHeight, ch);
        }
    }
}
