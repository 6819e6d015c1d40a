/*
 * Inherits all layout from FlowLayout; its three constructors only pass through, for building in
 * code or inflating from XML.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tags of a profile page laid out in wrapping rows (FlowLayout).
 */
public class FlowTabLayout extends FlowLayout {

    public FlowTabLayout(Context context) {
        super(context);
    }

    public FlowTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
