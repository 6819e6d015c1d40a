/*
 * Stand-in for PhotoDraweeView (me.relex.photodraweeview), which no registry serves: a Fresco
 * SimpleDraweeView (Fresco is served) showing one photo fitted in the view; a tap on the photo or
 * beside it reaches the listener (pinch zoom is not rebuilt).
 */
package me.relex.photodraweeview;

import android.view.View;

public interface OnViewTapListener {
    /** x and y are the tap's place in the view, in pixels. */
    void onViewTap(View view, float x, float y);
}
