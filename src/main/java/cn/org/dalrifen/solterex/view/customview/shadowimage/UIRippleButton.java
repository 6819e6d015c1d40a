/*
 * Button that spreads a circular ripple from the touch point, clipped to the button's
 * rounded-rectangle or circle outline. ACTION_DOWN records the touch point and starts a Timer that
 * posts a message to the handler every 30 ms, and the handler invalidates the view. Each resulting
 * onDraw grows the ripple radius by one step and draws it. Once the radius passes the farthest
 * edge distance, or the view is detached, stopRipple cancels the timer, drops pending messages and
 * resets the radius to 0.
 */
package cn.org.dalrifen.solterex.view.customview.shadowimage;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import cn.org.dalrifen.solterex.R;

import java.util.Timer;
import java.util.TimerTask;

public class UIRippleButton extends UIBaseButton {
    /*波纹*/
    private Paint ripplePaint;
    /*边缘*/
    private Path clipPath;
    /*区域*/
    private RectF rect;
    /*持续时间*/
    private int duration;
    /*波纹半径，圆角半径*/
    private int rippleRadius, radius2;
    /*触点*/
    private float touchX, touchY;
    /*定时器*/
    private Timer timer;
    private TimerTask timerTask;

    private int color;
    private int alpha;
    /**
     * Ripple alpha on the 0–255 scale, used when the attribute is absent.
     */
    private final static int DEFAULT_ALPHA = 47;

    public UIRippleButton(Context context) {
        super(context);
    }

    public UIRippleButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public UIRippleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    /**
     * The base constructor already dispatches to this override, and the two-argument and
     * three-argument constructors call it again, so on those paths the attributes are read and the
     * paints rebuilt twice.
     */
    protected void initAttributes(Context context, AttributeSet attrs) {
        super.initAttributes(context, attrs);
        if (!isInEditMode()) {
            final TypedArray attr = context.obtainStyledAttributes(attrs,
                    R.styleable.UIButton);
            color = attr.getColor(2, getResources()
                    .getColor(R.color.ripple_color));
            alpha = attr.getInteger(3,
                    DEFAULT_ALPHA);
            duration = attr.getInteger(4,
                    1000);
            shape = attr.getInt(7,
                    1);
            radius2 = attr.getDimensionPixelSize(6,
                    getResources().getDimensionPixelSize(R.dimen.ui_radius));
            attr.recycle();

            ripplePaint = new Paint();
            ripplePaint.setColor(color);
            ripplePaint.setAlpha(alpha);
            ripplePaint.setStyle(Paint.Style.FILL);
            ripplePaint.setAntiAlias(true);
            clipPath = new Path();
            rect = new RectF();
            // Negative coordinates mark that no touch has happened yet, and drawRipple then draws
            // nothing.
            touchX = -1;
            touchY = -1;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (ripplePaint != null) {
            drawRipple(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touchX = event.getX();
            touchY = event.getY();
            startRipple();
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopRipple();
        super.onDetachedFromWindow();
    }

    private void drawRipple(Canvas canvas) {
        if (canvas == null) {
            return;
        }
        if (touchX < 0 || touchY < 0) {
            return;
        }
        // The canvas size sets how far the ripple reaches, while the clip outline below uses the
        // width and height from onSizeChanged.
        int w = canvas.getWidth();
        int h = canvas.getHeight();
        // Largest distance from the touch point to any edge along one axis; a touch at (30,20) on
        // a 200x100 canvas gives max(30, 20, 170, 80) = 170.
        float max = Math.max(Math.max(Math.max(touchX, touchY), Math.abs(w
                - touchX)), Math.abs(h - touchY));

        if (rippleRadius > max) {
            stopRipple();
        } else {
            // Float division spreads the reach over about 35 steps: with max 170 and duration
            // 1000, 170/1000*35 = 5.95, which is cast to 5 px per frame, so about 35 frames of 30
            // ms carry the radius past 170.
            rippleRadius += (int) (max / duration * 35);
            // save and restore limit the clip to this one circle, so nothing drawn on the canvas
            // afterwards is clipped.
            canvas.save();
            clipPath.reset();
            if (0 != shape) {
                rect.set(0, 0, width, height);
                clipPath.addRoundRect(rect, radius2, radius2, Path.Direction.CCW);
            } else {
                clipPath.addCircle(w / 2, h / 2, width / 2, Path.Direction.CCW);
            }

            // Only this path bounds the ripple.
            canvas.clipPath(clipPath);
            canvas.drawCircle(touchX, touchY, rippleRadius, ripplePaint);
            canvas.restore();
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that creates the view, so
     * invalidate runs there and not on the Timer's own thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            }
        }
    };

    private final static int MSG_INVALIDATE = 101;

    /**
     * Any running timer is stopped first, so a new touch restarts the ripple from radius 0 with a
     * single timer.
     */
    private void startRipple() {
        stopRipple();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                handler.sendEmptyMessage(MSG_INVALIDATE);
            }
        };
        timer = new Timer();
        // Delay 0 and period 30 ms, so the first invalidate is posted at once.
        timer.schedule(timerTask, 0, 30);
    }

    private void stopRipple() {
        // Pending messages are removed so that no invalidate queued by the old timer lands after
        // the stop.
        handler.removeMessages(MSG_INVALIDATE);
        if (timer != null) {
            if (timerTask != null) {
                timerTask.cancel();
            }
            timer.cancel();
        }
        rippleRadius = 0;
    }
}
