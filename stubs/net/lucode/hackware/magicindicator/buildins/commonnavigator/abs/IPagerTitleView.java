/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: a tab
 * strip whose navigator lays out the title views and indicator that the app's adapter makes, and
 * follows the pager (selected title, indicator line under it).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title of the strip (a View); the navigator tells it when its page is selected or left. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
