/*
 * Stand-in for PhotoDraweeView (me.relex.photodraweeview), which no registry serves: a Fresco
 * SimpleDraweeView (Fresco is served) showing one photo fitted in the view; a tap on the photo or
 * beside it reaches the listener (pinch zoom is not rebuilt).
 */
package me.relex.photodraweeview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {
    private OnPhotoTapListener photoTapListener;
    private OnViewTapListener viewTapListener;
    private int imageWidth = -1;
    private int imageHeight = -1;
    private final GestureDetector tapDetector;

    public PhotoDraweeView(Context context) {
        super(context);
        // Only single taps are detected here; the library's double-tap zoom and pinch zoom are
        // absent, so the photo always stays at its fitted, centred size.
        tapDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        this.photoTapListener = listener;
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        this.viewTapListener = listener;
    }

    /** The size of the photo shown, once known (it is fitted in the view, centred). */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        this.imageWidth = imageInfoWidth;
        this.imageHeight = imageInfoHeight;
        invalidate();
    }

    private RectF photoBounds() {
        if (imageWidth <= 0 || imageHeight <= 0 || getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        float scale = Math.min(getWidth() / (float) imageWidth, getHeight() / (float) imageHeight);
        float w = imageWidth * scale;
        float h = imageHeight * scale;
        float left = (getWidth() - w) / 2f;
        float top = (getHeight() - h) / 2f;
        return new RectF(left, top, left + w, top + h);
    }

    private void onTap(float x, float y) {
        RectF photo = photoBounds();
        if (photo != null && photo.contains(x, y) && photoTapListener != null) {
            photoTapListener.onPhotoTap(this, (x - photo.left) / photo.width(), (y - photo.top) / photo.height());
        } else if (viewTapListener != null) {
            viewTapListener.onViewTap(this, x, y);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = tapDetector.onTouchEvent(event);
        return super.onTouchEvent(event) || handled;
    }
}
