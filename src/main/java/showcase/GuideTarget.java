/*
 * Declares only getters, so any view or fixed area can act as a target by supplying these values.
 */
package showcase;

import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

/**
 * A place on screen that a guide highlights: its view, bounds and centre in window coordinates,
 * the shape drawn around it and the padding kept around that shape.
 */
public interface GuideTarget {
    int shape();

    Point center();

    int padding();

    View targetView();

    RectF getBounds();
}
