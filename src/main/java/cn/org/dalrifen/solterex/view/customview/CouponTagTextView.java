/*
 * Adds nothing to AppCompatTextView; its three constructors pass straight through, so the view can
 * be built in code or inflated from XML, with or without a default style attribute.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The small tag text on coupon cards and sign-in rewards; styled by its layout.
 */
public class CouponTagTextView extends AppCompatTextView {

    public CouponTagTextView(Context context) {
        super(context);
    }

    public CouponTagTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CouponTagTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
