/*
 * Menu icon entry holding a drawable resource id, a name and a display type, all set by the
 * constructor.
 */
package cn.org.dalrifen.solterex.engine.bean;

import androidx.annotation.DrawableRes;

public class IconBean {
    @DrawableRes
    public int mResId;
    public String name;

    public int type;//1.在菜单中但不显示，2.显示在首页

    public IconBean(int mResId, String name, int type) {
        this.mResId = mResId;
        this.name = name;
        this.type = type;
    }
}
