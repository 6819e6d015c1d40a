/*
 * A RelativeLayout kept square by measuring with the width spec for both dimensions, so its height
 * follows its width.
 */
package cn.org.dalrifen.solterex.view.customview.wximgpicker.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // 高度使用宽度的测量规格，保持正方形
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Example: with a width spec of exactly 300px, the layout measures 300 by 300; the
            // incoming height spec is ignored.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
}
