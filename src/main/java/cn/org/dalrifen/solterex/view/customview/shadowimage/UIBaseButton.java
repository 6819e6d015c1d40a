/*
 * Button that paints its own filled background, a rounded rectangle or a circle, before the normal
 * text drawing. Styled attributes set the shape, corner radius and fill colour once, at
 * construction. onSizeChanged records the size that onDraw uses for the shape bounds. Subclasses
 * override initAttributes to read more attributes and draw over the base shape.
 */
package cn.org.dalrifen.solterex.view.customview.shadowimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.Button;

import cn.org.dalrifen.solterex.R;

public class UIBaseButton extends Button {
    /*背景画笔*/
    protected Paint paint;
    /*形态：0 为圆形，其余为圆角方形*/
    protected int shape;
    /*圆角半径*/
    protected int radius;
    /*尺寸*/
    protected int width, height;

    public UIBaseButton(Context context) {
        this(context, null);
    }

    public UIBaseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    public UIBaseButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    /**
     * In the layout editor nothing is read and paint stays null, so onDraw falls back to the plain
     * Button drawing.
     */
    protected void initAttributes(Context context, AttributeSet attrs) {
        if (!this.isInEditMode()) {
            final TypedArray attr = context.obtainStyledAttributes(attrs,
                    R.styleable.UIButton);
            // Index 7 gives the shape: the default 1 means rounded rectangle, and only 0 draws a
            // circle.
            shape = attr.getInt(7,
                    1);
            radius = attr.getDimensionPixelSize(6,
                    getResources().getDimensionPixelSize(R.dimen.ui_radius));
            int color = attr.getColor(1, 0);
            attr.recycle();

            paint = new Paint();
            paint.setStyle(Paint.Style.FILL);
            paint.setAlpha(Color.alpha(color));
            paint.setColor(color);
            paint.setAntiAlias(true);

            setWillNotDraw(false);
            setDrawingCacheEnabled(true);
            setClickable(true);
            // A non-zero fill replaces the stock background with transparency so only the painted
            // shape shows; with the default 0 the fill is invisible and the stock background
            // stays.
            if (0 != color) {
                setBackgroundColor(Color.TRANSPARENT);
            }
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
        if (paint == null) {
            super.onDraw(canvas);
            return;
        }
        if (0 != shape) {
            RectF rect = new RectF();
            rect.set(0, 0, width, height);
            canvas.drawRoundRect(rect, radius, radius, paint);

        } else {
            // Integer halves of the width serve as both centre and radius, so the circle fits only
            // while the width is not larger than the height; a 101x101 view gives centre (50,50)
            // and radius 50.
            canvas.drawCircle(width / 2, height / 2, width / 2, paint);
        }
        super.onDraw(canvas);
    }
}
