/*
 * Gives an icon resource id for each page index, and the page count.
 */
package cn.org.dalrifen.solterex.view.customview;

/**
 * 提供页面的图标资源id
 */
public interface IconPagerAdapter {
    int getIconResId(int index);

    int getCount();
}
