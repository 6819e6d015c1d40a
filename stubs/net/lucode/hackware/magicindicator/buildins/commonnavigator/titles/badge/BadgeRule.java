/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: a tab
 * strip whose navigator lays out the title views and indicator that the app's adapter makes, and
 * follows the pager (selected title, indicator line under it).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

/** Where a badge goes: an anchor plus an offset in pixels. */
public class BadgeRule {
    private final BadgeAnchor anchor;
    private final int offset;

    public BadgeRule(BadgeAnchor anchor, int offset) {
        this.anchor = anchor;
        this.offset = offset;
    }

    public BadgeAnchor getAnchor() {
        return anchor;
    }

    public int getOffset() {
        return offset;
    }
}
