/*
 * Starts or stops a ViewFlipper cycling its children, using fixed slide-in and slide-out
 * animations stretched to the given duration.
 */
package cn.org.dalrifen.solterex.utils;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import cn.org.dalrifen.solterex.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Stateless singleton reached through INSTANCE; the constructor is private.
 */
public final class MarqueeHelper {
    @NotNull
    public static final MarqueeHelper INSTANCE = new MarqueeHelper();

    private MarqueeHelper() {
    }

    public final void marquee(@Nullable Context context, @Nullable ViewFlipper viewFlipper, boolean isMarquee, int duration) {
        if (context == null) {
            return;
        }
        if (viewFlipper == null) {
            return;
        }
        if (isMarquee) {
            Animation animIn = AnimationUtils.loadAnimation(context,
                    R.anim.course_anim_subject_detail_studio_title_in);
            animIn.setDuration(duration);
            viewFlipper.setInAnimation(animIn);
            Animation animOut = AnimationUtils.loadAnimation(context,
                    R.anim.course_anim_subject_detail_studio_title_out);
            animOut.setDuration(duration);
            viewFlipper.setOutAnimation(animOut);
            // The interval is the animation time plus 1000 ms, so each child stays still for about
            // a second: duration 500 gives a flip every 1500 ms. Stopping leaves the animations
            // set.
            viewFlipper.setFlipInterval(duration + 1000);
            viewFlipper.startFlipping();
        } else {
            viewFlipper.stopFlipping();
        }
    }
}
