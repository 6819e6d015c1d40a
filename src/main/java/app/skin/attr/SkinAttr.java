/*
 * Subclasses check isColor or isDrawable before touching a view, so an attribute whose typeName is
 * neither, including null, does nothing on apply and on remove.
 */
package app.skin.attr;

import android.view.View;

/**
 * One skinnable attribute of a view: the attribute name, the app's resource id, and that
 * resource's entry name and type name ("color", "drawable", ...), by which the skin package is
 * searched.
 */
public abstract class SkinAttr {
    public String attrName;
    public int resId;
    public String entryName;
    public String typeName;

    public boolean isColor() {
        return "color".equals(typeName);
    }

    public boolean isDrawable() {
        // Mipmap resources count as drawables, so launcher-style images take the same path as
        // drawable ones.
        return "drawable".equals(typeName) || "mipmap".equals(typeName);
    }

    /** Sets the skin package's resource of the same name (the app's own when the skin lacks it). */
    public abstract void apply(View view);

    /** Sets the app's own resource again. */
    public abstract void remove(View view);
}
