/*
 * Subclass that only forwards the three standard View constructors to ProfileTxtItemView, so
 * layouts can name this class instead; it adds no fields or behaviour of its own.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The profile row (ProfileTxtItemView: caption left, value right) under the name the settings and
 * account layouts use.
 */
public class ProfileTextItemView extends ProfileTxtItemView {

    public ProfileTextItemView(Context context) {
        super(context);
    }

    public ProfileTextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProfileTextItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
