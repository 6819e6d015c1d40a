/*
 * Text view whose background shows whether it holds text: setTextWithBg sets the text and picks
 * one of two drawables to match.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.ViewUtil;

public class DSTextView extends AppCompatTextView {
    public DSTextView(Context context) {
        this(context, null);
    }

    public DSTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DSTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Skipped in the layout editor preview, where isInEditMode is true.
        if (!isInEditMode())
            setup();
    }

    private void setup() {

    }

    public void setTextWithBg(String text) {
        setText(text);
        // TextUtils.isEmpty treats null and "" alike, so both get chief_bg; any other text gets
        // chief_selected.
        if (!TextUtils.isEmpty(text))
            setBackgroundDrawable(ViewUtil.getDrawable2(R.drawable.chief_selected));
        else
            setBackgroundDrawable(ViewUtil.getDrawable2(R.drawable.chief_bg));
    }


}
