/*
 * An EditText whose background switches between a filled drawable and a normal one, depending on
 * whether it holds any text.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.DimenUtils;

public class DSEditText extends EditText {
    public DSEditText(Context context) {
        super(context);
    }

    public DSEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DSEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * This overload is chosen only for arguments typed as String. A null or empty string is
     * ignored, leaving the current text and background unchanged.
     */
    public void setText(String text) {
        if (!TextUtils.isEmpty(text)) {
            setBackgroundDrawable(DimenUtils.getDrawable(R.drawable.et_bg_has_value));
            super.setText(text);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Skipped in the layout editor preview.
        if (!isInEditMode()) {
            if (!TextUtils.isEmpty(text)) {
                setBackgroundDrawable(DimenUtils.getDrawable(R.drawable.et_bg_has_value));
            } else {
                setBackgroundDrawable(DimenUtils.getDrawable(R.drawable.et_bg_normal));
            }
        }
    }
}
