/*
 * Tab strip bound to a ViewPager: setViewPager registers PageListener, and notifyDataSetChanged
 * builds one child of tabsContainer per page, so child index equals page index throughout. While
 * the pager moves, PageListener stores the left page and swipe fraction, scrolls the strip and
 * redraws, and onDraw places the indicator from those two values; a selected page only recolours
 * tabs. Tab clicks go the other way, setting the pager's page. Callers' page events are forwarded
 * through delegatePageListener after the strip has updated itself.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * 与 ViewPager 联动的横向标签栏：每页一个标签（标题，或 IconPagerAdapter 给出的图标），
 * 选中的标签下面画一条指示线，标签太多时可横向滚动。点标签切换页面并通知 OnTabItemClickListener。
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    public interface OnTabItemClickListener {
        /**
         * Called after the tab has already asked the pager to change page.
         */
        void onTabItemClick(int position);
    }

    private static final int COLOR_NORMAL = Color.parseColor("#666666");
    private static final int COLOR_SELECTED = Color.parseColor("#1F8FE5");

    /**
     * The only direct child of this HorizontalScrollView; every tab lives in it.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final PageListener pageListener = new PageListener();
    private ViewPager pager;
    private ViewPager.OnPageChangeListener delegatePageListener;
    private OnTabItemClickListener onItemClickListener;
    private int tabCount;
    /**
     * Page at the left of the current swipe, as given by onPageScrolled; drives the indicator, not
     * the colours.
     */
    private int currentPosition;
    /**
     * Fraction from 0 to 1 of the way toward currentPosition + 1.
     */
    private float currentPositionOffset;
    /**
     * Tab shown in the selected colour; set by onPageSelected, setSelectedPosition or a rebuild.
     */
    private int selectedPosition;
    /**
     * Also insets the indicator at both ends, so the line spans a tab minus its padding.
     */
    private int tabPadding;
    private final int indicatorHeight;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Stretches tabsContainer to the strip's width when the tabs are narrower.
        setFillViewport(true);
        // Needed for onDraw, and so the indicator, to run.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        tabPadding = dp(12);
        indicatorHeight = dp(2);
        indicatorPaint.setColor(COLOR_SELECTED);
    }

    private int dp(int value) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics()) + 0.5f);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // The adapter must be set first; pager is already stored when this throws.
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        // Removing first keeps the single pageListener from being added twice when the strip is
        // bound again.
        pager.removeOnPageChangeListener(pageListener);
        pager.addOnPageChangeListener(pageListener);
        notifyDataSetChanged();
    }

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.delegatePageListener = listener;
    }

    public void setOnItemClickListener(OnTabItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * Horizontal padding of every tab, in px.
     */
    public void setTabPadding(int paddingPx) {
        // Applied to existing tabs here and to new ones in addTab; the indicator inset follows at
        // the next draw.
        this.tabPadding = paddingPx;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            tabsContainer.getChildAt(i).setPadding(paddingPx, 0, paddingPx, 0);
        }
    }

    /**
     * Marks the tab at position as selected (text colour) without moving the pager.
     */
    public void setSelectedPosition(int position) {
        // Only the colours change: the indicator follows currentPosition, and the next
        // onPageSelected overrides this value.
        this.selectedPosition = position;
        updateTabStyles();
    }

    /** Rebuilds the tabs from the pager's adapter. */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // With no pager or adapter tabCount is 0, which makes onDraw and scrollToChild return
        // early.
        if (pager == null || pager.getAdapter() == null) {
            tabCount = 0;
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        tabCount = adapter.getCount();
        for (int i = 0; i < tabCount; i++) {
            View tab;
            // Icon tabs take their image from the adapter's icon ids; other adapters get text
            // tabs, with a null title shown as empty.
            if (adapter instanceof IconPagerAdapter) {
                ImageView icon = new ImageView(getContext());
                icon.setImageResource(((IconPagerAdapter) adapter).getIconResId(i));
                tab = icon;
            } else {
                TextView text = new TextView(getContext());
                CharSequence title = adapter.getPageTitle(i);
                text.setText(title == null ? "" : title);
                text.setGravity(Gravity.CENTER);
                text.setSingleLine();
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tab = text;
            }
            addTab(i, tab);
        }
        // Both positions restart at the pager's current page, since the new tabs carry no state.
        currentPosition = pager.getCurrentItem();
        selectedPosition = currentPosition;
        updateTabStyles();
        // New tabs have no position until laid out, so centring waits for the next global layout;
        // the listener removes itself and runs once per rebuild.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (pager != null) {
                    currentPosition = pager.getCurrentItem();
                    scrollToChild(currentPosition, 0);
                }
            }
        });
    }

    private void addTab(final int position, View tab) {
        tab.setFocusable(true);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pager != null) {
                    pager.setCurrentItem(position);
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onTabItemClick(position);
                }
            }
        });
        // Inserted at its page index; width wraps the content, height fills the strip.
        tabsContainer.addView(tab, position, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View v = tabsContainer.getChildAt(i);
            // Every tab gets setSelected, so icon tabs can react through state-based drawables;
            // only text tabs get the colour.
            v.setSelected(i == selectedPosition);
            if (v instanceof TextView) {
                ((TextView) v).setTextColor(i == selectedPosition ? COLOR_SELECTED : COLOR_NORMAL);
            }
        }
    }

    private void scrollToChild(int position, int offset) {
        if (tabCount == 0 || position >= tabsContainer.getChildCount()) {
            return;
        }
        // E.g. strip 1000 wide, tab at 1200 and 200 wide: 1200 - 400 = 800, which puts the tab's
        // middle at 1300, the middle of the visible 800 to 1800; results below 0 clamp to 0 for
        // tabs near the start.
        int newScrollX = tabsContainer.getChildAt(position).getLeft() + offset;
        // Keep the selected tab about in the middle of the strip.
        newScrollX -= (getWidth() - tabsContainer.getChildAt(position).getWidth()) / 2;
        scrollTo(Math.max(0, newScrollX), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isInEditMode() || tabCount == 0 || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        int height = getHeight();
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float lineLeft = currentTab.getLeft();
        float lineRight = currentTab.getRight();
        // While swiping, the line slides toward the next tab.
        if (currentPositionOffset > 0f && currentPosition < tabCount - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            // Linear blend: offset 0.25 from a tab spanning 0 to 200 toward one spanning 200 to
            // 500 gives left 50 and right 275, before the padding inset.
            lineLeft = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * lineLeft;
            lineRight = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * lineRight;
        }
        canvas.drawRect(lineLeft + tabPadding, height - indicatorHeight, lineRight - tabPadding, height, indicatorPaint);
    }

    private class PageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            currentPosition = position;
            currentPositionOffset = positionOffset;
            if (position < tabsContainer.getChildCount()) {
                // Scrolls by the same fraction of the current tab's width, so the strip follows
                // the finger.
                scrollToChild(position, (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()));
            }
            invalidate();
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageSelected(int position) {
            selectedPosition = position;
            updateTabStyles();
            if (delegatePageListener != null) {
                delegatePageListener.onPageSelected(position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                // When motion stops, recentre on the final page with no offset.
                scrollToChild(pager.getCurrentItem(), 0);
            }
            if (delegatePageListener != null) {
                delegatePageListener.onPageScrollStateChanged(state);
            }
        }
    }
}
