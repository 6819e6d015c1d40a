package cc.norrozo.showcaselib;

import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

/**
 * An interface for setting the bounds of the showcase.
 */

public interface ITargetView {

    /**
     * Target bounds in window coordinates.
     */
    RectF getBounds();

    /**
     * Centre of the target in window coordinates.
     */
    Point getPoint();

    View getTargetView();

    int getArrowHorizontalOffset();

    int getArrowVerticalOffset();

}
