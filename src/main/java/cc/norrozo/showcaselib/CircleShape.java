package cc.norrozo.showcaselib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

/**
 * The default shape is used to draw a circle centered on the specified target
 */
public class CircleShape implements IShape {

    public ITargetView target;

    public boolean useMinBounds;

    /**
     * Zero means derive the radius from the target bounds at draw time.
     */
    public float radius = 0;

    public boolean strokeEnabled;

    public Paint strokePaint;

    /**
     * create cirle shape instance
     *
     * @param context the context, Must not be null.
     */
    public CircleShape(Context context) {
        // Defaults: max bounds, stroke on, 10 dp stroke, radius from target.
        this(context, false, true);
    }

    /**
     * Create a CircleShape object by specifying whether to use min bounds
     *
     * @param context       the context, Must not be null.
     * @param useMinBounds  draw circle radius by min bounds.
     * @param strokeEnabled enable stroke.
     */
    public CircleShape(Context context, boolean useMinBounds, boolean strokeEnabled) {
        this(context, useMinBounds, strokeEnabled, 10);
    }

    /**
     * Create a CircleShape object by specifying whether to use min bounds
     *
     * @param context          the context, Must not be null.
     * @param useMinBounds     draw circle radius by min bounds.
     * @param strokeEnabled    enable stroke.
     * @param strokeWidthInDps stroke width in dps.
     */
    public CircleShape(Context context, boolean useMinBounds, boolean strokeEnabled, int strokeWidthInDps) {
        this(context, useMinBounds, strokeEnabled, strokeWidthInDps, 0);
    }

    /**
     * Create a CircleShape object by specifying whether to use min bounds and circleRadius
     *
     * @param context          the context, Must not be null.
     * @param useMinBounds     draw circle radius by min bounds.
     * @param strokeEnabled    enable stroke.
     * @param strokeWidthInDps stroke width in dps.
     * @param circleRadiusDpx  circle radius with dpx.
     */
    public CircleShape(Context context, boolean useMinBounds, boolean strokeEnabled, int strokeWidthInDps, int circleRadiusDpx) {
        this.useMinBounds = useMinBounds;
        this.strokeEnabled = strokeEnabled;

        // strokePaint is created only here, so with stroke disabled it stays null and
        // setStrokeWidth2 must not be called.
        if (strokeEnabled) {
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidthInDps, context.getResources().getDisplayMetrics()));
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(ContextCompat.getColor(context, ResourceIds.Color2.strokeColor));
        }

        // A zero radius argument keeps the size tied to the target view; any other value fixes it
        // in pixels after dp conversion.
        if (circleRadiusDpx != 0) {
            this.radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, circleRadiusDpx, context.getResources().getDisplayMetrics());
        }
    }



    @Override

    public void setTarget(ITargetView target) {
        this.target = target;
    }

    @Override

    public float getHorizontalDistance() {
        // A circle is symmetric, so half width equals half height.
        return getVerticalDistance();
    }

    @Override

    public void draw(Canvas canvas, Paint paint, Point point) {
        // The caller's paint is used for the fill; ShowCaseView passes a CLEAR paint so this
        // punches a hole in the overlay.
        canvas.drawCircle(point.x, point.y, getRadius(), paint);
        if (strokeEnabled) {
            drawStroke(canvas, point);
        }
    }

    @Override
    public float getVerticalDistance() {
        if (strokeEnabled) {
            // Includes the full stroke width so arrows placed from this value clear the ring.
            return getRadius() + strokePaint.getStrokeWidth();
        } else {
            return getRadius();
        }
    }

    public final void drawStroke(Canvas canvas, Point point) {
        RectF rectF = new RectF();
        float radius = getRadius();
        // The arc box grows by half the stroke width so the stroke's inner edge sits on the
        // circle's edge; e.g. radius 50 and stroke 10 give a box half-size of 55.
        rectF.left = point.x - radius - strokePaint.getStrokeWidth() / 2;
        rectF.right = point.x + radius + strokePaint.getStrokeWidth() / 2;
        rectF.top = point.y - radius - strokePaint.getStrokeWidth() / 2;
        rectF.bottom = point.y + radius + strokePaint.getStrokeWidth() / 2;

        canvas.drawArc(rectF, 0, 360, false, strokePaint);
    }

    public void setStrokeWidth2(float strokeWidth) {
        strokePaint.setStrokeWidth(strokeWidth);
    }

    public final float getRadius() {

        if (radius != 0) {
            return radius;
        }

        // Needs target set first; min bounds fits inside the view, max bounds covers it. A 100x40
        // view gives radius 20 or 50.
        float size = useMinBounds ? Math.min(target.getBounds().width(), target.getBounds().height()) :
                Math.max(target.getBounds().width(), target.getBounds().height());

        return size / 2f;
    }

}
