/*
 * Stand-in for the Tencent LiteAV SDK (com.tencent.rtmp, com.tencent.live2), whose native player
 * and pusher cannot run here and which no registry serves. The players keep their state and answer
 * their listeners with the events the SDK gives (prepared, begin, loading ...), on the main thread,
 * but decode nothing: the video view draws a plain placeholder naming the source, and there is no
 * timeline (duration 0, position where it was started or sought).
 */
package com.tencent.rtmp.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The view a player draws into: here a dark placeholder with the source and state. */
public class TXCloudVideoView extends FrameLayout {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String label = "";
    private boolean paused;

    public TXCloudVideoView(Context context) {
        this(context, null);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0x20, 0x20, 0x20));
        paint.setColor(Color.LTGRAY);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Stand-in: what the placeholder says (the player's source and state). */
    public void showPlaceholder(String text) {
        label = text == null ? "" : text;
        setContentDescription(label);
        invalidate();
    }

    /** Pauses rendering with the host's onPause: the placeholder text is not drawn until onResume. */
    public void onPause() {
        paused = true;
        invalidate();
    }

    /** Resumes rendering with the host's onResume. */
    public void onResume() {
        paused = false;
        invalidate();
    }

    /** Releases the view's rendering resources (the placeholder is cleared). */
    public void onDestroy() {
        showPlaceholder("");
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paused) {
            return;
        }
        float y = paint.getTextSize() * 1.5f;
        for (String line : label.split("\n")) {
            canvas.drawText(line, paint.getTextSize(), y, paint);
            y += paint.getTextSize() * 1.4f;
        }
    }
}
