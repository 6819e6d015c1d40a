/*
 * Stand-in for ShadowLayout (com.lihang), which no registry serves: the app uses it as a container
 * (layout roots in bindings), so it is a FrameLayout that draws a plain soft edge as its shadow.
 */
package com.lihang;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShadowLayout extends FrameLayout {
    private final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();

    public ShadowLayout(Context context) {
        this(context, null);
    }

    public ShadowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        // Colour, corner radius and offset are fixed, and the layout's attributes are ignored,
        // whereas ShadowLayout reads them from its hl_ attributes.
        shadowPaint.setColor(Color.argb(0x22, 0, 0, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = getResources().getDisplayMetrics().density;
        box.set(inset, 2 * inset, getWidth() - inset, getHeight());
        canvas.drawRoundRect(box, 4 * inset, 4 * inset, shadowPaint);
        super.onDraw(canvas);
    }
}
