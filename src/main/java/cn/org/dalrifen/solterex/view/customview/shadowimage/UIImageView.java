/*
 * ImageView that shows a translucent highlight over its image while pressed. Attributes read from
 * the UIButton styleable give the highlight colour, its pressed alpha, the shape and the corner
 * radius. The paint starts at alpha 0. onTouchEvent sets it to the pressed alpha on ACTION_DOWN
 * and back to 0 on ACTION_UP or ACTION_CANCEL, and onDraw paints it over the image at the recorded
 * size. Only the two constructors that take an AttributeSet read attributes; the one-argument
 * constructor leaves paint null, so no highlight is drawn or toggled.
 */
package cn.org.dalrifen.solterex.view.customview.shadowimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import cn.org.dalrifen.solterex.R;

public class UIImageView extends ImageView {
    private Paint paint;
    private int color;
    /**
     * Pressed highlight alpha on the 0–255 Paint scale, 48 when the attribute is absent; kept
     * apart from paint, whose own alpha stays 0 while the view is not pressed.
     */
    private int alpha = 48;
    private int radius;
    private int width;
    private int height;
    private int shape;

    public UIImageView(Context context) {
        super(context);
    }

    public UIImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public UIImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {

        if (!this.isInEditMode()) {
            final TypedArray attr = context.obtainStyledAttributes(attrs,
                    R.styleable.UIButton);
            color = attr.getColor(0, getResources()
                    .getColor(R.color.color_pressed));
            alpha = attr.getInteger(5,
                    alpha);
            // Same rule as the buttons: 0 gives a circle, and any other value (default 1) gives a
            // rounded rectangle.
            shape = attr.getInt(7,
                    1);
            radius = attr.getDimensionPixelSize(6,
                    getResources().getDimensionPixelSize(R.dimen.ui_radius));
            attr.recycle();

            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            setWillNotDraw(false);
            paint.setAlpha(0);
            paint.setAntiAlias(true);

            // Made clickable so that ACTION_UP and ACTION_CANCEL keep arriving after ACTION_DOWN,
            // which lets the highlight be cleared.
            setDrawingCacheEnabled(true);
            setClickable(true);

        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first so the highlight sits on top of it.
        super.onDraw(canvas);
        if (paint != null) {
            if (0 != shape) {
                RectF rect = new RectF();
                rect.set(0, 0, width, height);
                canvas.drawRoundRect(rect, radius, radius, paint);
            } else {
                canvas.drawCircle(width / 2, height / 2, width / 2.1038f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // paint is only set up when attributes were read
        if (paint != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    paint.setAlpha(alpha);
                    invalidate();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    paint.setAlpha(0);
                    invalidate();
                    break;
            }
        }
        return super.onTouchEvent(event);
    }
}
