/*
 * A video view that the user can drag around while it is windowed and tap to toggle fullscreen,
 * with a camera-switch icon overlaid at the top right while in fullscreen. It takes every touch
 * for itself. onTouchEvent records the down point, moves the view by translation on each move, and
 * on release treats a short movement as a tap. A tap goes to the registered listener: as onSwitch
 * when it lands on the visible icon, otherwise as onToggle, after which the fullscreen flag flips
 * and the icon's visibility is recomputed. setIsFullscreen and setSwitchCameraFlag let callers
 * keep both flags in step with the layout they apply.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.DimenUtils;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class DragTXCloudVideoView extends TXCloudVideoView {
    public static final String TAG = "DragTXCloudVideoView";
    /**
     * Last raw pointer position seen, advanced on every move so each step adds only the delta
     * since the previous event.
     */
    private float downRawX, downRawY;
    /**
     * Raw position at the down event, left unchanged so release can measure total travel for tap
     * detection.
     */
    private float startX, startY;
    private boolean fullscreen = false;
    private OnToggleFullScreenListener listener;
    /**
     * Time of the last handled tap from SystemClock.elapsedRealtime; taps within 1000 ms of it are
     * ignored.
     */
    private long lastClickTime;
    private ImageView cameraIcon;
    /**
     * When false the camera icon stays hidden even in fullscreen.
     */
    private boolean switchCameraFlag = true;

    public DragTXCloudVideoView(Context context) {
        this(context, null);
    }

    public DragTXCloudVideoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        cameraIcon = new ImageView(context);
        cameraIcon.setImageResource(R.drawable.icon_ht_camera);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.RIGHT;
        layoutParams.topMargin = DimenUtils.dp2px(10);
        layoutParams.rightMargin = DimenUtils.dp2px(10);
        // The icon is a child of this view, so its getX/getY are in the same local coordinates as
        // the MotionEvent.getX/getY used by the hit test.
        addView(cameraIcon, layoutParams);
        cameraIcon.setVisibility(View.GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepting everything routes all touches here, so the icon child never gets its own
        // clicks; taps on it are found by isTouchOnCameraIcon instead.
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean consume = true;
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startX = downRawX;
                startY = downRawY;
                // Returns true without calling super so this view keeps receiving the rest of the
                // gesture.
                return consume;
            case MotionEvent.ACTION_MOVE:
                if (!isFullscreen()) {
                    float currentx = event.getRawX();
                    float currenty = event.getRawY();
                    float dx = currentx - downRawX;
                    float dy = currenty - downRawY;
                    // Translation X is clamped to [-(screenWidth - width), 0], e.g. a 1080 px
                    // screen and a 300 px view give -780 to 0, so the view moves at most that far
                    // left and never right of its laid-out position.
                    if (getTranslationX() + dx > 0) {
                        setTranslationX(0);
                    } else if (Math.abs(getTranslationX() + dx) >=
                            (DimenUtils.getScreenWidth(getContext())) - getWidth()) {
                        setTranslationX(0 - (DimenUtils.getScreenWidth(getContext()) - getWidth()));
                    } else {
                        setTranslationX(getTranslationX() + dx);
                    }
                    // Translation Y is clamped to [0, screenHeight - height], so the view only
                    // moves down from its laid-out position.
                    if (getTranslationY() + dy < 0) {
                        setTranslationY(0);
                    } else if (getTranslationY() + dy >=
                            (DimenUtils.getScreenHeight(getContext()) - getHeight())) {
                        setTranslationY(DimenUtils.getScreenHeight(getContext()) - getHeight());
                    } else {
                        setTranslationY(getTranslationY() + dy);
                    }
                    downRawX = currentx;
                    downRawY = currenty;
                }
                break;
            case MotionEvent.ACTION_UP:
                ViewConfiguration viewConfiguration = ViewConfiguration.get(
                        getContext());
                float movedX = event.getRawX() - startX;
                float movedY = event.getRawY() - startY;
                int slop = viewConfiguration.getScaledTouchSlop();
                // Compares squared distances to avoid a square root; with a slop of 16 px, a drift
                // of 10 px by 10 px (200 < 256) still counts as a tap.
                if ((movedX * movedX + movedY * movedY) < (slop * slop)) {
                    Log.i(TAG, "onTouchEvent: 点击dragview");
                    long curTime = SystemClock.elapsedRealtime();
                    if (curTime - lastClickTime > 1000) {
                        if (isTouchOnCameraIcon(event)) {
                            if (listener != null) listener.onSwitch();
                        } else {
                            // The listener gets the state before the flip, so onToggle(false)
                            // means the view is about to go fullscreen.
                            if (listener != null) listener.onToggle(fullscreen);
                            fullscreen = !fullscreen;
                            cameraIcon.setVisibility(fullscreen && switchCameraFlag ? View.VISIBLE : View.GONE);
                        }
                        lastClickTime = SystemClock.elapsedRealtime();
                    }
                }
                break;
        }
        // Move and up events also reach the base view, and its result becomes the return value.
        consume = super.onTouchEvent(event);
        return consume;
    }

    private boolean isTouchOnCameraIcon(MotionEvent event) {
        // A hidden icon never matches, so in windowed mode every tap toggles.
        return cameraIcon.getVisibility() == VISIBLE
                && event.getX() >= cameraIcon.getX()
                && event.getX() <= cameraIcon.getX() + cameraIcon.getWidth()
                && event.getY() >= cameraIcon.getY()
                && event.getY() <= cameraIcon.getY() + cameraIcon.getHeight();
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public void setOnToggleFullScreenListener(OnToggleFullScreenListener listener) {
        this.listener = listener;
    }

    public void setSwitchCameraFlag(boolean value) {
        this.switchCameraFlag = value;
        if (!this.switchCameraFlag)
            cameraIcon.setVisibility(View.GONE);
    }

    public void setIsFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        if (!this.fullscreen)
            cameraIcon.setVisibility(View.GONE);
    }

    public interface OnToggleFullScreenListener {
        void onToggle(boolean currentIsFullscreen);

        void onSwitch();
    }
}
