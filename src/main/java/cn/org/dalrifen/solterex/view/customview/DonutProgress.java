/*
 * Keeps progress clamped to 0..max with max above zero. onDraw draws two arcs from those values: a
 * full faint ring and an orange sweep over it.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring progress: a grey ring with the done part (progress / max) drawn over it clockwise from the
 * top.
 */
public class DonutProgress extends View {

    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;
    private int max = 100;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Both rings are 3dp thick; only the done arc has round ends.
        float stroke = 3 * getResources().getDisplayMetrics().density;
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(stroke);
        unfinishedPaint.setColor(Color.parseColor("#33FFFFFF"));
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(stroke);
        finishedPaint.setStrokeCap(Paint.Cap.ROUND);
        finishedPaint.setColor(Color.parseColor("#FF6A00"));
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // 150 with max 100 stores 100, and -5 stores 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // A max of zero or below is ignored, which keeps the division in onDraw from dividing by
        // zero; a smaller max pulls progress down to it.
        if (max > 0) {
            this.max = max;
            if (progress > max) {
                progress = max;
            }
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = finishedPaint.getStrokeWidth() / 2f;
        // The oval is inset by half the stroke so the ring's outer edge stays inside the padding;
        // a view that is not square gets an oval, not a circle.
        oval.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawArc(oval, 0, 360, false, unfinishedPaint);
        // The arc starts at -90 degrees, the top, and 25 of 100 sweeps 90 degrees. The float
        // multiply keeps fractions: 1 of 7 sweeps about 51.43 degrees, where integer division
        // would give 51.
        canvas.drawArc(oval, -90, 360f * progress / max, false, finishedPaint);
    }
}
