/*
 * Custom View that paints the switch itself: onDraw fills a pill-shaped track green or grey from
 * the on flag and puts a white knob at the matching end. A click listener installed in the
 * constructor flips the state through the private setOn with fromUser true, while the public setOn
 * passes false. Both paths redraw and notify only when the value actually changes. There is no
 * animation, so the knob jumps from one end to the other.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * iOS 风格的开关：圆角轨道加一个圆形滑块，点击切换。
 * 状态变化时通知 OnSwitchStateChangeListener(isOn, fromUser)：用户点击为 true，代码 setOn 为 false。
 */
public class ShSwitchView extends View {

    public interface OnSwitchStateChangeListener {
        void onSwitchStateChange(boolean isOn, boolean fromUser);
    }

    private static final int COLOR_ON = Color.parseColor("#4CD964");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean on;
    private OnSwitchStateChangeListener listener;

    public ShSwitchView(Context context) {
        // The constructors chain to the three-argument one so the click handler is always
        // installed.
        this(context, null);
    }

    public ShSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setOn(!on, true);
            }
        });
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        setOn(on, false);
    }

    private void setOn(boolean on, boolean fromUser) {
        // Setting the current value does nothing, with no redraw and no callback, so callers can
        // apply the state repeatedly without getting an echo.
        if (this.on == on) {
            return;
        }
        this.on = on;
        invalidate();
        if (listener != null) {
            listener.onSwitchStateChange(on, fromUser);
        }
    }

    public void setOnSwitchStateChangeListener(OnSwitchStateChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // The default size is 51x31 dp, e.g. 153x93 px at density 3; resolveSize lets an EXACTLY
        // spec override it and an AT_MOST spec cap it.
        int w = resolveSize((int) (51 * density), widthMeasureSpec);
        int h = resolveSize((int) (31 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn while the padding leaves no room.
        if (w <= 0 || h <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Half the inner height gives the track fully round ends.
        float radius = h / 2f;
        track.set(left, top, left + w, top + h);
        paint.setColor(on ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, radius, radius, paint);
        // The knob is inset by 6% of the height; e.g. h 93 gives radius 46.5, an inset of about
        // 5.6 and a knob radius of about 40.9.
        float inset = h * 0.06f;
        float knobRadius = radius - inset;
        // The knob centre sits one track radius in from the chosen end, so it lines up with that
        // rounded cap.
        float cx = on ? left + w - radius : left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, knobRadius, paint);
    }
}
