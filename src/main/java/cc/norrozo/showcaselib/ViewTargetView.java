/*
 * Wraps a View as a showcase target, reporting its window-space bounds and its center point, and
 * carries arrow offsets that callers set explicitly. Positions are read from the view on every
 * call, so results follow its current layout rather than the layout at construction time.
 */
package cc.norrozo.showcaselib;

import android.graphics.Point;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * An implementation of {@link ITargetView} to set the
 * bounds and gather constraints about a view.
 */

public class ViewTargetView implements ITargetView {

    /**
     * Both arrow offsets stay 0 until the setters are called; they are stored and returned
     * unchanged.
     */
    private int arrowHorizontalOffset;
    private int arrowVerticalOffset;
    private final View view;

    public ViewTargetView(@NonNull View view) {
        this.view = view;


    }

    @Override
    public int getArrowHorizontalOffset() {
        return arrowHorizontalOffset;
    }

    @Override
    public int getArrowVerticalOffset() {
        return arrowVerticalOffset;
    }

    @Override
    public RectF getBounds() {
        // Coordinates come from getLocationInWindow, so they are relative to the window, not the
        // screen; a view not yet laid out yields a zero-size rectangle at its location.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new RectF(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    @Override
    public Point getPoint() {
        // The center uses integer halving: a 101-pixel-wide view at x=20 gives 20+50=70.
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return new Point(location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2);
    }

    @Override
    public View getTargetView() {
        return view;
    }

    public void setArrowHorizontalOffset(int arrowHorizontalOffset) {
        this.arrowHorizontalOffset = arrowHorizontalOffset;
    }

    public void setArrowVerticalOffset(int arrowVerticalOffset) {
        this.arrowVerticalOffset = arrowVerticalOffset;
    }
}
