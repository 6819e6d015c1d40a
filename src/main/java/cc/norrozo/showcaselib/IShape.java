package cc.norrozo.showcaselib;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;

/**
 * An interface to represent different shapes of the highlight target.
 */

public interface IShape {

    /**
     * Draws the highlight centred on point with the given paint.
     */
    void draw(Canvas canvas, Paint paint, Point point);

    /**
     * Horizontal extent measured from the centre point.
     */
    float getHorizontalDistance();

    float getVerticalDistance();

    /**
     * Must be set before any call that sizes the shape from the target.
     */
    void setTarget(ITargetView target);

}
