/*
 * FrameLayout subtype that adds no behaviour, giving the feed row's header its own view type in
 * layouts.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The header area of an industry information row in the feed; its content comes from the layout.
 */
public class IndustryInfoView extends FrameLayout {

    public IndustryInfoView(Context context) {
        super(context);
    }

    /**
     * Constructor used when the view is inflated from XML.
     */
    public IndustryInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IndustryInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
