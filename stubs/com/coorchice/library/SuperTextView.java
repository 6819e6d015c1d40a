/*
 * Stand-in for SuperTextView (com.coorchice.library), which no registry serves: the app uses it as
 * a TextView (layouts and bindings), so it is a plain TextView.
 */
package com.coorchice.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SuperTextView extends TextView {
    public SuperTextView(Context context) {
        super(context);
    }

    /**
     * Ignores SuperTextView's own layout attributes, such as corners and stroke.
     */
    public SuperTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
