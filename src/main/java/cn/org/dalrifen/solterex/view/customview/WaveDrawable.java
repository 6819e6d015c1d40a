/*
 * Draws a single filled circle centred in the drawable's bounds, with radius maxRadius times
 * waveScale. start() builds an ObjectAnimator that drives the "waveScale" property from 0.82 to 1
 * and restarts forever. Each step calls setWaveScale, which invalidates the drawable so that draw
 * repaints at the new radius. The animator finds the property's setter by name, so renaming
 * setWaveScale stops the animation.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.animation.Interpolator;

/**
 * 波纹
 */
public class WaveDrawable extends Drawable {
  public Paint paint;
  public int maxRadius;
  public float waveScale;
  public Interpolator waveInterpolator;
  public Animator animator;
  public Interpolator interpolator;
  public AnimatorSet animatorSet;
  public int color;
  public int alpha;
  public long duration = 3000;

  public WaveDrawable(int color, int maxRadius) {
    this.color = color;
    this.maxRadius = maxRadius;
    // Starting at 0 gives a zero radius, so nothing is visible before start().
    waveScale = 0;
    alpha = 255;
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    animatorSet = new AnimatorSet();
  }

  // the duration argument is not applied; the default duration is kept
  public WaveDrawable(int color, int maxRadius, long duration) {
    this(color, maxRadius);
  }

  public final Animator createAnimator() {
    // With maxRadius 100 the radius grows from 82px to 100px, then jumps back to 82px on each
    // restart.
    ObjectAnimator waveAnimator = ObjectAnimator.ofFloat(this, "waveScale", 0.82f, 1f);
    waveAnimator.setDuration(duration);

    // The interpolator is read when the animator is created, so setWaveInterpolator only takes
    // effect for the next start().
    if (waveInterpolator != null) {
      waveAnimator.setInterpolator(waveInterpolator);
    }
    waveAnimator.setRepeatCount(ValueAnimator.INFINITE);
    waveAnimator.setRepeatMode(ValueAnimator.RESTART);

    return waveAnimator;
  }

  public float getWaveScale() {
    return waveScale;
  }

  public boolean isRunning() {
    // Reports false until start() has been called at least once.
    if (animator != null) {
      return animator.isRunning();
    }
    return false;
  }

  public void setInterpolator(Interpolator interpolator) {
    this.interpolator = interpolator;
  }

  @Override
  public void draw(Canvas canvas) {
    Rect bounds = getBounds();

    paint.setStyle(Paint.Style.FILL);
    paint.setColor(color);

    // Alpha is set after setColor because setColor also overwrites the paint's alpha with the
    // colour's alpha channel.
    paint.setAlpha(alpha);

    canvas.drawCircle(bounds.centerX(), bounds.centerY(), maxRadius * waveScale, paint);
  }

  public void setWaveInterpolator(Interpolator interpolator) {
    waveInterpolator = interpolator;
  }

  public void setWaveScale(float scale) {
    waveScale = scale;
    invalidateSelf();
  }

  public void start() {
    // Each call cancels any earlier animator before creating a new one.
    if (animator != null) {
      animator.cancel();
    }
    animator =  createAnimator();
    animator.start();
  }

  @Override
  public int getOpacity() {
    return paint.getAlpha();
  }

  public void stop() {
    if (animator != null) {
      // end() with RESTART mode moves waveScale to its final value, leaving the circle drawn at
      // maxRadius. It does nothing if start() was never called.
      animator.end();
    }
  }

  @Override
  public void setAlpha(int alpha) {
    // Stored here and applied to the paint on the next draw.
    this.alpha = alpha;
    invalidateSelf();
  }

  @Override
  public void setColorFilter(ColorFilter colorFilter) {
    paint.setColorFilter(colorFilter);
  }
}
