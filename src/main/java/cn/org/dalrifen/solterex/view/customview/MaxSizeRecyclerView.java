/*
 * RecyclerView whose height is capped by rewriting the height spec before the normal measure runs.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView that wraps its content but grows no taller than maxHeight px (0: no limit); past
 * that it scrolls.
 */
public class MaxSizeRecyclerView extends RecyclerView {

    private int maxHeight;

    public MaxSizeRecyclerView(Context context) {
        super(context);
    }

    public MaxSizeRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxSizeRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        requestLayout();
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // With a cap the parent's height spec is replaced outright by AT_MOST maxHeight, so the
        // cap wins even over an exact height; e.g. maxHeight 600 with 900 px of rows measures at
        // most 600 and scrolls. Zero or negative leaves the spec untouched.
        if (maxHeight > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
