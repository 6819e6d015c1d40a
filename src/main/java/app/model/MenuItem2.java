/*
 * Menu entry holding a drawable resource id, a display name and an int type code, all set by the
 * constructor.
 */
package app.model;

import androidx.annotation.DrawableRes;

public class MenuItem2 {

    @DrawableRes
    public int mResId;
    public String name;
    public int type;

    public MenuItem2(int resId, String name, int type) {
        this.mResId = resId;
        this.name = name;
        this.type = type;
    }
}
