/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: a tab
 * strip whose navigator lays out the title views and indicator that the app's adapter makes, and
 * follows the pager (selected title, indicator line under it).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;
import java.util.List;

/** The indicator of the strip (a View laid over the titles). */
public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The bounds of the title views, in the indicator's coordinates, after each layout. */
    void onTitleBoundsProvided(List<Rect> titleBounds);
}
