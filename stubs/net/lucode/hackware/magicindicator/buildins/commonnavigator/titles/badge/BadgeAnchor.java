/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: a tab
 * strip whose navigator lays out the title views and indicator that the app's adapter makes, and
 * follows the pager (selected title, indicator line under it).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/** What a badge is placed against: the right or the top edge of the title's view. */
public enum BadgeAnchor {
    /**
     * Only two of the library's anchors are declared here.
     */
    CONTENT_RIGHT,
    CONTENT_TOP
}
