/*
 * Preview pager for the image picker that adds nothing of its own to MultiTouchViewPager: both
 * constructors only pass the context and XML attributes up, so all touch handling is inherited.
 */
package cn.org.dalrifen.solterex.view.customview.wximgpicker.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.org.dalrifen.solterex.view.customview.MultiTouchViewPager;

/**
 * Pager of the image picker's preview: pages hold zoomable photos, so a pinch that confuses the
 * pager is dropped (MultiTouchViewPager).
 */
public class PreviewViewPager extends MultiTouchViewPager {

    public PreviewViewPager(Context context) {
        super(context);
    }

    public PreviewViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
