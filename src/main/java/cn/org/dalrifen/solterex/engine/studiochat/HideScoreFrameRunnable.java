/*
 * Collapses a weakly held view by fading it out and shrinking its width to zero over 200 ms,
 * anchored at its right edge. It does nothing if the view has been collected.
 */
package cn.org.dalrifen.solterex.engine.studiochat;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Folds the rating entry of a live class away towards its right edge (posted 3 minutes after it
 * appeared); nothing happens once the view is gone.
 */
public class HideScoreFrameRunnable implements Runnable {
    private final WeakReference<View> viewRef;

    public HideScoreFrameRunnable(View scoreFrame) {
        viewRef = new WeakReference<>(scoreFrame);
    }

    @Override
    public void run() {
        View view = viewRef.get();
        if (view != null) {
            view.setPivotX(view.getWidth());
            view.animate().alpha(0f).scaleX(0f).setDuration(200).start();
        }
    }
}
