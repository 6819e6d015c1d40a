/*
 * Adds nothing to AppCompatButton; the three constructors only pass through, so the button works
 * from code, from XML, and from XML with a default style attribute.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's plain button (layouts and screens use it like any Button: text, enabled, click).
 */
public class DSButton extends AppCompatButton {
    public DSButton(Context context) {
        super(context);
    }

    public DSButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DSButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
