/*
 * Stand-in for SVGAPlayer (com.opensource.svgaplayer), which no registry serves. The parser reads
 * the file (asset or URL) but does not decode the SVGA format: the entity holds the raw bytes, and
 * SVGAImageView draws a plain placeholder while it "plays" (one loop per second, callbacks as the
 * player gives them).
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * There is no startAnimation or pauseAnimation here. Playing begins only through stepToFrame with
 * andPlay, and onPause is never called.
 */
public class SVGAImageView extends ImageView {
    /** The stand-in does not decode the file, so one loop lasts this long. */
    private static final long LOOP_MILLIS = 1000L;

    private SVGAVideoEntity videoItem;
    private SVGACallback callback;
    private int loops;
    private boolean animating;
    private int loopsDone;
    private int startFrame;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF box = new RectF();
    private final Runnable loopEnd = this::onLoopEnd;

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SVGAVideoEntity getVideoItem() {
        return videoItem;
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        this.videoItem = videoItem;
        invalidate();
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    /** How many times to play (0: without end). */
    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public boolean isAnimating() {
        return animating;
    }

    /** Shows the given frame; with andPlay the animation runs on from it. */
    public void stepToFrame(int frame, boolean andPlay) {
        removeCallbacks(loopEnd);
        startFrame = Math.max(0, frame);
        loopsDone = 0;
        animating = andPlay && videoItem != null;
        if (callback != null) {
            // onStep comes only at the start of each loop, with 0.0, whereas SVGAPlayer reports
            // every frame with its fraction of the loop.
            callback.onStep(startFrame, 0.0);
        }
        if (animating) {
            postDelayed(loopEnd, LOOP_MILLIS);
        }
        invalidate();
    }

    public void stopAnimation() {
        stopAnimation(false);
    }

    /** Stops playing; with clear the placeholder is no longer drawn. */
    public void stopAnimation(boolean clear) {
        removeCallbacks(loopEnd);
        boolean was = animating;
        animating = false;
        if (clear) {
            videoItem = null;
        }
        if (was && callback != null) {
            callback.onFinished();
        }
        invalidate();
    }

    private void onLoopEnd() {
        if (!animating) {
            return;
        }
        loopsDone++;
        if (loops > 0 && loopsDone >= loops) {
            animating = false;
            if (callback != null) {
                callback.onFinished();
            }
        } else {
            if (callback != null) {
                callback.onRepeat();
                callback.onStep(startFrame, 0.0);
            }
            postDelayed(loopEnd, LOOP_MILLIS);
        }
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(loopEnd);
        animating = false;
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A tinted box is drawn, since nothing is decoded, where SVGAPlayer draws the animation's
        // own sprites.
        if (videoItem != null && getDrawable() == null) {
            // placeholder for the animation: a rounded box, darker while playing
            paint.setColor(animating ? Color.argb(0x80, 0x42, 0x85, 0xF4) : Color.argb(0x40, 0x42, 0x85, 0xF4));
            box.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            float r = Math.min(box.width(), box.height()) / 4f;
            canvas.drawRoundRect(box, r, r, paint);
        }
    }
}
