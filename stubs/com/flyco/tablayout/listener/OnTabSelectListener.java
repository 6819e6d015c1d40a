/*
 * Stand-in for FlycoTabLayout (com.flyco.tablayout), which no registry serves: a row of text tabs
 * (from tab data, or from a ViewPager's page titles); a tap selects a tab, the selected one is bold.
 * Its listener types sit in com.flyco.tablayout.listener.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
