/*
 * Builds a fixed-size loading indicator from two centered images stacked in this FrameLayout.
 * initViews creates both ImageViews at imageSize square, adds them and starts an endless rotation
 * on backView. Each constructor must set context, and should set imageSize and both drawables,
 * before calling initViews, which reads all of them. The one-argument form uses the bundled
 * drawables; the attribute form reads them from the DSProgressBar styleable.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.ViewUtil;

public class DSProgressBar extends FrameLayout {
    public Context context;
    public ProgressBar progressBar;

    public ImageView backView;
    public ImageView frontView;

    public int imageSize;
    public Drawable frontDrawable;
    public Drawable backDrawable;

    public FrameLayout.LayoutParams backParams;
    public FrameLayout.LayoutParams frontParams;
    public FrameLayout.LayoutParams spinnerParams;

    public DSProgressBar(Context context) {
        super(context);
        this.context = context;
        frontDrawable = ViewUtil.getDrawable2(R.drawable.dsprogress_front);
        backDrawable = ViewUtil.getDrawable2(R.drawable.dsprogress_back);
        imageSize = ViewUtil.dimenToPx(30);
        initViews();
    }

    public DSProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DSProgressBar);

        // Styleable entries are read by index; with no size attribute the images fall back to 200
        // px square.
        imageSize = a.getDimensionPixelSize(1, 200);
        frontDrawable = a.getDrawable(0);
        backDrawable = a.getDrawable(2);

        // Recycled before initViews runs, which only needs the values already copied into fields.
        a.recycle();
        initViews();
    }

    public DSProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    @TargetApi(21)
    public DSProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    public final void initViews() {
        backView = new ImageView(context);
        // FIT_XY stretches each drawable to the square imageSize box whatever its own aspect
        // ratio.
        backView.setScaleType(ImageView.ScaleType.FIT_XY);
        backView.setImageDrawable(backDrawable);
        backParams = new LayoutParams(imageSize, imageSize);
        backParams.gravity=Gravity.CENTER;

        frontView = new ImageView(context);
        frontView.setScaleType(ImageView.ScaleType.FIT_XY);
        frontView.setImageDrawable(frontDrawable);
        frontParams = new LayoutParams(imageSize, imageSize);
        frontParams.gravity=Gravity.CENTER;

        // FrameLayout draws later children on top, so backView, added second, is painted over
        // frontView.
        addView(frontView, frontParams);
        addView(backView, backParams);

        // A LinearInterpolator keeps the spin at constant speed, with no easing at each repeat.
        // Only backView turns; frontView stays still.
        Animation rotation = AnimationUtils.loadAnimation(context, R.anim.rotate_indefinitely);
        rotation.setInterpolator(new LinearInterpolator());
        backView.startAnimation(rotation);
    }
}
