/*
 * Fades out and shrinks a weakly held view to zero width over 200 ms. A view already at scaleX 0
 * counts as hidden and is left alone, so repeated runs do not restart the animation.
 */
package cn.org.dalrifen.solterex.engine.studiochat;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Folds the open rating panel of a live class away when the user did not rate in time.
 */
public class HideScoreLayoutRunnable implements Runnable {
    private final WeakReference<View> viewRef;

    public HideScoreLayoutRunnable(View scoreLayout) {
        viewRef = new WeakReference<>(scoreLayout);
    }

    @Override
    public void run() {
        View view = viewRef.get();
        if (view != null && view.getScaleX() != 0) {
            view.animate().alpha(0f).scaleX(0f).setDuration(200).start();
        }
    }
}
