/*
 * Fades a hidden, weakly held view in from alpha 0 to 1 over 200 ms. A view that is already
 * visible or has been collected is left untouched, so running this again has no effect.
 */
package cn.org.dalrifen.solterex.engine.studiochat;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Shows the studio chat entry over a recorded class once the viewer has watched for a while.
 */
public class StudioChatTask implements Runnable {
    private final WeakReference<View> viewRef;

    public StudioChatTask(View studioChatContainer) {
        viewRef = new WeakReference<>(studioChatContainer);
    }

    @Override
    public void run() {
        View view = viewRef.get();
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1f).setDuration(200).start();
        }
    }
}
