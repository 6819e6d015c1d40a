/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry serves: a row of text tabs
 * (from tab data, or from a ViewPager's page titles); a tap selects a tab, the selected one is bold.
 * Its listener types sit in com.flyco.tablayout.listener.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

public class CommonTabLayout extends LinearLayout {
    private final ArrayList<CustomTabEntity> tabs = new ArrayList<>();
    private OnTabSelectListener listener;
    private int current;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabEntities) {
        if (tabEntities == null || tabEntities.isEmpty()) {
            throw new IllegalStateException("TabEntitys can not be NULL or EMPTY !");
        }
        tabs.clear();
        tabs.addAll(tabEntities);
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            final int index = i;
            TextView tab = new TextView(getContext());
            // Only the title is shown: the entity's selected and unselected icons are never read,
            // while FlycoTabLayout draws them with the title and an indicator under the selected
            // tab.
            tab.setText(tabs.get(i).getTabTitle());
            tab.setGravity(Gravity.CENTER);
            tab.setOnClickListener(v -> onTabClick(index));
            addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        current = Math.min(current, tabs.size() - 1);
        markSelected();
    }

    public int getCurrentTab() {
        return current;
    }

    /** Selects the tab without telling the listener, as a tap would. */
    public void setCurrentTab(int index) {
        current = index;
        markSelected();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    private void onTabClick(int index) {
        if (index == current) {
            if (listener != null) {
                listener.onTabReselect(index);
            }
        } else {
            current = index;
            markSelected();
            if (listener != null) {
                listener.onTabSelect(index);
            }
        }
    }

    private void markSelected() {
        for (int i = 0; i < getChildCount(); i++) {
            TextView tab = (TextView) getChildAt(i);
            tab.setSelected(i == current);
            tab.setTypeface(null, i == current ? Typeface.BOLD : Typeface.NORMAL);
        }
    }
}
