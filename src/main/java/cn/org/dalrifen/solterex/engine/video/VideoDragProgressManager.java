/*
 * Turns horizontal finger drags on a view into progress-drag callbacks. The constructor installs a
 * touch listener that first hands each event to the given GestureDetector. It then reports down
 * events, qualifying moves as per-event pixel offsets, up and cancel to the Callback. The moving
 * flag is set by the first qualifying move and passed to actionUp, so the caller knows whether a
 * drag happened. It is cleared by actionCancel, which an up event also triggers.
 */
package cn.org.dalrifen.solterex.engine.video;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

public class VideoDragProgressManager {

    private boolean moving;

    public interface Callback {
        void actionDown();

        void actionMove(int offset);

        void actionUp(boolean isActionMove);

        void actionCancel();
    }

    private Callback callback;



    public VideoDragProgressManager(View touchView, final GestureDetector gestureDetector, Callback callback) {
        this.callback = callback;
        // setOnTouchListener replaces any listener already set on touchView.
        touchView.setOnTouchListener(new View.OnTouchListener() {
            long lastTouchTime;
            float lastX;
            float lastY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                boolean intercept = false;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        lastX = event.getX();
                        lastY = event.getY();
                        lastTouchTime = System.currentTimeMillis();
                        dispatchActionDown();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        float curX = event.getX();
                        float curY = event.getY();
                        float offsetX = curX - lastX;
                        float offsetY = curY - lastY;
                        // The last position updates on every move, even on moves that are not
                        // counted, so each offset is relative to the previous event only.
                        lastX = curX;
                        lastY = curY;

                        // 水平拖动足够远，或按下一段时间后的水平拖动，才算作拖动进度
                        if (Math.abs(offsetX) > Math.abs(offsetY) &&
                                (Math.abs(offsetX) > 50 || (System.currentTimeMillis() - lastTouchTime > 100 && (moving || Math.abs(offsetX) > 10)))) {
                            // Adding 0.5 rounds positive offsets to the nearest integer, while
                            // negative offsets are truncated toward zero: 3.6 becomes 4, and -3.6
                            // becomes -3.
                            int dragX = (int) (offsetX + 0.5);
                            dispatchActionMove(dragX);
                            // Only counted drags consume the event; all other events return false.
                            return true;
                        }
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        dispatchActionUp();
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL: {
                        actionCancel();
                        break;
                    }
                }
                return intercept;
            }
        });
    }

    private void dispatchActionDown() {
        if (callback != null) {
            callback.actionDown();
        }
    }

    private void dispatchActionMove(int offset) {
        moving = true;
        if (callback != null) {
            callback.actionMove(offset);
        }
    }

    private void dispatchActionUp() {
        if (callback != null) {
            callback.actionUp(moving);
        }
        actionCancel();
    }

    public void actionCancel() {
        moving = false;
        if (callback != null) {
            callback.actionCancel();
        }
    }

    public boolean isActionMove() {
        return moving;
    }
}
