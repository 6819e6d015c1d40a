/*
 * Fades out and shrinks a weakly held view to zero width over 200 ms. It skips a collected view
 * and one whose scaleX is already 0, so running it twice animates only once.
 */
package cn.org.dalrifen.solterex.engine.studiochat;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Folds the rating panel of a recorded class away when it stayed open unused; the user opens it
 * again from the rating button.
 */
public class ScoreReminderTask implements Runnable {
    private final WeakReference<View> viewRef;

    public ScoreReminderTask(View scoreLayout) {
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
