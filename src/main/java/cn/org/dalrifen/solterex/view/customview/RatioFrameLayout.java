/*
 * Frame layout whose height is derived from its measured width and an aspect ratio (width divided
 * by height) read from XML. The ratio defaults to 1.0, which gives a square.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import cn.org.dalrifen.solterex.R;

public class RatioFrameLayout extends FrameLayout {
    private float aspectRatio;

    public RatioFrameLayout(Context context) {
        this(context, null);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RatioFrameLayout);
        aspectRatio = array.getFloat(0, 1.0f);
        array.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Set the height based on the aspect ratio.
        if (aspectRatio > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // The height is the width divided by the ratio, rounded to the nearest pixel and
            // forced with EXACTLY. For example, width 300 and ratio 1.5 give 200, while ratio 0.7
            // gives (int)(428.57 + 0.5) = 429.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int) (width / aspectRatio + 0.5), MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }


    /**
     * requestLayout makes the new ratio take effect on the next measure. A value of zero or less
     * switches back to normal measurement.
     */
    public void setViewAspectRaion(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }
}
