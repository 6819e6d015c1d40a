/*
 * Stand-in for MagicIndicator (net.lucode.hackware.magicindicator), which no registry serves: a tab
 * strip whose navigator lays out the title views and indicator that the app's adapter makes, and
 * follows the pager (selected title, indicator line under it).
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/** Wraps a title view and shows a badge view next to it (removed on selection if auto-cancel). */
public class BadgePagerTitleView extends FrameLayout implements IMeasurablePagerTitleView {
    private IPagerTitleView innerPagerTitleView;
    private View badgeView;
    private BadgeRule xBadgeRule;
    private BadgeRule yBadgeRule;
    private boolean autoCancelBadge = true;

    public BadgePagerTitleView(Context context) {
        super(context);
    }

    public IPagerTitleView getInnerPagerTitleView() {
        return innerPagerTitleView;
    }

    public void setInnerPagerTitleView(IPagerTitleView innerPagerTitleView) {
        if (this.innerPagerTitleView == innerPagerTitleView) {
            return;
        }
        this.innerPagerTitleView = innerPagerTitleView;
        rebuild();
    }

    public View getBadgeView() {
        return badgeView;
    }

    public void setBadgeView(View badgeView) {
        if (this.badgeView == badgeView) {
            return;
        }
        this.badgeView = badgeView;
        rebuild();
    }

    public BadgeRule getXBadgeRule() {
        return xBadgeRule;
    }

    public void setXBadgeRule(BadgeRule rule) {
        // No anchor check here: MagicIndicator rejects an anchor that does not belong to the axis,
        // while this stub lays a CONTENT_TOP x rule out from the inner view's left edge.
        this.xBadgeRule = rule;
        requestLayout();
    }

    public BadgeRule getYBadgeRule() {
        return yBadgeRule;
    }

    public void setYBadgeRule(BadgeRule rule) {
        this.yBadgeRule = rule;
        requestLayout();
    }

    public boolean isAutoCancelBadge() {
        return autoCancelBadge;
    }

    public void setAutoCancelBadge(boolean autoCancelBadge) {
        this.autoCancelBadge = autoCancelBadge;
    }

    private void rebuild() {
        removeAllViews();
        if (innerPagerTitleView instanceof View) {
            View inner = (View) innerPagerTitleView;
            if (inner.getParent() instanceof ViewGroup) {
                ((ViewGroup) inner.getParent()).removeView(inner);
            }
            addView(inner, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (badgeView != null) {
            if (badgeView.getParent() instanceof ViewGroup) {
                ((ViewGroup) badgeView.getParent()).removeView(badgeView);
            }
            addView(badgeView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (badgeView == null || !(innerPagerTitleView instanceof View)) {
            return;
        }
        View inner = (View) innerPagerTitleView;
        int x = badgeView.getLeft();
        int y = badgeView.getTop();
        if (xBadgeRule != null) {
            // Both anchors use the inner view's own edges here, with the badge's right edge on the
            // view's right edge for CONTENT_RIGHT; MagicIndicator measures them from the title's
            // content bounds.
            x = (xBadgeRule.getAnchor() == BadgeAnchor.CONTENT_RIGHT ? inner.getRight() - badgeView.getMeasuredWidth()
                    : inner.getLeft()) + xBadgeRule.getOffset();
        }
        if (yBadgeRule != null) {
            y = (yBadgeRule.getAnchor() == BadgeAnchor.CONTENT_TOP ? inner.getTop() : inner.getBottom()
                    - badgeView.getMeasuredHeight()) + yBadgeRule.getOffset();
        }
        badgeView.layout(x, y, x + badgeView.getMeasuredWidth(), y + badgeView.getMeasuredHeight());
    }

    @Override
    public void onSelected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onSelected(index, totalCount);
        }
        if (autoCancelBadge) {
            setBadgeView(null);
        }
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        if (innerPagerTitleView != null) {
            innerPagerTitleView.onDeselected(index, totalCount);
        }
    }
}
