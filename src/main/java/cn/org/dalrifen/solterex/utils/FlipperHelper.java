/*
 * Starts or stops a ViewFlipper: when setup is true it loads in and out animations, gives both the
 * duration intervalMs, sets the flip interval and starts flipping; otherwise it only stops
 * flipping.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import cn.org.dalrifen.solterex.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FlipperHelper {

    @NotNull
    public static final FlipperHelper INSTANCE = new FlipperHelper();

    public final void setupFlipper(@Nullable Context context, @Nullable ViewFlipper flipper,
                             boolean setup, int intervalMs) {
        // A null context or flipper makes the call a no-op, stop requests included.
        if (context == null || flipper == null) {
            return;
        }
        if (setup) {
            Animation inAnim = AnimationUtils.loadAnimation(context, R.anim.anim_flipper_noticed_in);
            inAnim.setDuration(intervalMs);
            flipper.setInAnimation(inAnim);
            Animation outAnim = AnimationUtils.loadAnimation(context, R.anim.anim_flipper_noticed_out);
            outAnim.setDuration(intervalMs);
            flipper.setOutAnimation(outAnim);
            // The interval is the animation length plus 1000 ms, so with intervalMs 500 each flip
            // animates for 500 ms and a new one begins every 1500 ms.
            flipper.setFlipInterval(intervalMs + 1000);
            flipper.startFlipping();
        } else {
            flipper.stopFlipping();
        }
    }
}
