/*
 * Shows its drawable through a matrix built from two parts: baseMatrix fits the picture into the
 * padded view, suppMatrix holds the user's zoom and pan, and drawMatrix is their product passed to
 * setImageMatrix. The gesture callbacks change only suppMatrix and then call applyMatrix, which
 * centres or clamps the result before showing it. resetMatrix rebuilds the fit and drops the zoom
 * whenever the drawable, the frame or the scale type changes. onTouchEvent feeds both detectors
 * and tells the parent whether it may take the gesture.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view of the photo previews: the picture starts fitted to the view; pinch zooms (1x to 4x),
 * a drag moves a zoomed picture, a double tap switches between fitted and 2x, and a single tap is
 * a click. While the picture is fitted, horizontal swipes are left to the enclosing pager.
 */
public class TouchImageView extends AppCompatImageView {

    /**
     * Upper bound of the user zoom in suppMatrix, relative to the fitted size; the lower bound is
     * 1.
     */
    private static final float MAX_SCALE = 4f;

    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF rect = new RectF();
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Calls the super method directly because this class's override ignores its argument;
        // MATRIX is what makes setImageMatrix take effect.
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // The factor is clamped so the total scale stays within [1, 4]; e.g. at scale 3.5
                // a pinch factor of 1.5 would give 5.25, so the factor applied becomes 4 / 3.5,
                // about 1.14.
                float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
                factor = target / scale;
                // Scaling around the pinch focus keeps the point between the fingers in place.
                suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At fitted scale the scroll is not consumed, which leaves drags to the pager.
                if (getScale() <= 1f) {
                    return false;
                }
                // distanceX and distanceY are the old position minus the new one, so they are
                // negated to move the picture with the finger; applyMatrix then stops it at the
                // edges.
                suppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A confirmed single tap fires only after the double-tap timeout, so a double tap
                // never also clicks.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1 goes straight back to fitted, and at fitted scale the picture
                // doubles around the tapped point.
                if (getScale() > 1f) {
                    suppMatrix.reset();
                } else {
                    suppMatrix.postScale(2f, 2f, e.getX(), e.getY());
                }
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // A new picture gets a fresh fit and a zoom of 1.
        resetMatrix();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // The view places the picture itself; a fitting scale type only resets the zoom.
        resetMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        // Only a real change of size or position refits, so repeated layouts keep the user's zoom.
        if (changed) {
            resetMatrix();
        }
        return changed;
    }

    private void resetMatrix() {
        if (baseMatrix == null) {
            return; // called from the parent constructor; setFrame fits the picture later
        }
        Drawable d = getDrawable();
        int vw = getWidth() - getPaddingLeft() - getPaddingRight();
        int vh = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        suppMatrix.reset();
        // Without a drawable, a laid-out view or an intrinsic size (a ColorDrawable reports -1),
        // baseMatrix stays the identity.
        if (d != null && vw > 0 && vh > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, vw, vh);
            // CENTER keeps the aspect ratio and centres the picture; e.g. 2000x1000 into 1080x1920
            // scales by 0.54 to 1080x540 and moves it 690 px down.
            baseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        // Reads only suppMatrix, so the scale is relative to the fitted size; the x and y scales
        // stay equal because every change scales both alike.
        return values[Matrix.MSCALE_X];
    }

    /** Keeps the zoomed picture over the view (no empty border where it is larger than the view). */
    private void applyMatrix() {
        Drawable d = getDrawable();
        if (d != null) {
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
            rect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            int vw = getWidth();
            int vh = getHeight();
            float dx = 0;
            float dy = 0;
            // On each axis, a picture no larger than the view is centred, and a larger one is
            // pulled back so no gap shows at either edge; e.g. with a view width of 1080 and the
            // picture spanning 100 to 2260, left is above 0, so dx is -100.
            if (rect.width() <= vw) {
                dx = (vw - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < vw) {
                dx = vw - rect.right;
            }
            if (rect.height() <= vh) {
                dy = (vh - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < vh) {
                dy = vh - rect.bottom;
            }
            // The correction goes into suppMatrix, so later gestures start from the clamped
            // position.
            suppMatrix.postTranslate(dx, dy);
        }
        // Rebuilt after the correction so the matrix shown includes it; with no drawable it is
        // just base times supp.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        setImageMatrix(drawMatrix);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = scaleDetector.onTouchEvent(event);
        // The scale detector is called first and both detectors always see the event, since its
        // result cannot short-circuit the gesture detector.
        handled = gestureDetector.onTouchEvent(event) || handled;
        // A zoomed picture keeps the gesture from the pager.
        if (getParent() != null) {
            // Decided again on every event: a zoomed picture or a multi-touch gesture blocks
            // interception, and otherwise the parent may take over.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        }
        // Always consumes the event, so the view keeps receiving the whole gesture after its down.
        return true;
    }
}
