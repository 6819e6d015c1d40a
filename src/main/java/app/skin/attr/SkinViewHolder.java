/*
 * apply and remove walk attrs in the same order, leaving each attribute to check its own view and
 * type; an empty list changes nothing.
 */
package app.skin.attr;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view and its skinnable attributes, applied in list order.
 */
public class SkinViewHolder {
    public View view;
    public List<SkinAttr> attrs = new ArrayList<>();

    public void apply() {
        for (SkinAttr attr : attrs) {
            attr.apply(view);
        }
    }

    public void remove() {
        for (SkinAttr attr : attrs) {
            attr.remove(view);
        }
    }
}
