/*
 * Plain ScrollView subclass whose three constructors only pass their arguments on to ScrollView;
 * it overrides no scrolling, measuring or layout behaviour, so it scrolls its one child exactly as
 * ScrollView does.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView of the legacy article detail, which holds the page and its comment list one under
 * the other and scrolls them as one.
 */
public class PairedScrollView extends ScrollView {

    public PairedScrollView(Context context) {
        super(context);
    }

    public PairedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PairedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
