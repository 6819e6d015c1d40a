/*
 * Callback receiving a clicked item's position and the touch event, which may be null.
 */
package cn.org.dalrifen.solterex.utils.viewpager;

import android.view.MotionEvent;

import org.jetbrains.annotations.Nullable;

public interface OnLoopItemClickListener {

  void onLoopItemClick(int position, @Nullable MotionEvent event);
}
