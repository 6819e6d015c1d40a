/*
 * Button that lays a press highlight over the base shape. initAttributes adds a pressPaint in the
 * same shape, kept at alpha 0. onTouchEvent raises it to pressAlpha on ACTION_DOWN, drops it back
 * to 0 on ACTION_UP or ACTION_CANCEL, and invalidates so that onDraw repaints the overlay.
 */
package cn.org.dalrifen.solterex.view.customview.shadowimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.org.dalrifen.solterex.R;

public class UIButton extends UIBaseButton {
    private int pressColor;
    private int pressAlpha = 48;
    private Paint pressPaint;

    public UIButton(Context context) {
        super(context);
    }

    public UIButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void initAttributes(Context context, AttributeSet attrs) {
        // Reached from the base constructor through virtual dispatch, so it runs once per
        // construction even though no constructor here calls it.
        super.initAttributes(context, attrs);
        final TypedArray attr = context.obtainStyledAttributes(attrs,
                R.styleable.UIButton);
        pressAlpha = attr.getInteger(5,
                pressAlpha);
        pressColor = attr.getColor(0, getResources()
                .getColor(R.color.color_pressed));
        attr.recycle();

        pressPaint = new Paint();
        pressPaint.setStyle(Paint.Style.FILL);
        pressPaint.setColor(pressColor);
        // The overlay starts invisible; only a touch makes it show.
        pressPaint.setAlpha(0);
        pressPaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn after super so the highlight covers both the base fill and the text.
        super.onDraw(canvas);

        if (0 != shape) {
            RectF rect = new RectF();
            rect.set(0, 0, width, height);
            canvas.drawRoundRect(rect, radius, radius, pressPaint);
        } else {
            canvas.drawCircle(width / 2, height / 2, width / 2.1038f, pressPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressPaint.setAlpha(pressAlpha);
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressPaint.setAlpha(0);
                invalidate();
                break;
        }
        // Touch handling still goes on to Button, so clicks fire as usual; the highlight only
        // changes the paint's alpha.
        return super.onTouchEvent(event);
    }

}
