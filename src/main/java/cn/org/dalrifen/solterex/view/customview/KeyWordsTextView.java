/*
 * Text view that colours every occurrence of one or more keywords, optionally also applying a
 * typeface style. The XML constructor path reads the colour, style and keyword attributes, and
 * when both the keyword and the view's inflated text are non-empty it highlights at once. Later
 * callers go through setKeywordText or setText(text, keyword), which both reach highlightKeywords;
 * that method builds the spans and sets the result as the text. Colour and style live in fields
 * that are read only when spans are built, so changing them does not restyle text already shown.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;

import cn.org.dalrifen.solterex.R;

public class KeyWordsTextView extends DSTextView {

    /**
     * Colour for keyword spans; falls back to R.color.color_FF9100 when the attribute is absent.
     */
    public int defaultColor;
    /**
     * Typeface style for keyword spans; 0 means no StyleSpan is added, and any other value is
     * passed to StyleSpan unchanged.
     */
    public int defualtKeywordStyle;

    public KeyWordsTextView(Context context) {
        this(context,null);
    }

    public KeyWordsTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public KeyWordsTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // Attributes are then read by index into this styleable array (0 colour, 1 style, 2
        // keyword), so each index must match that attribute's position in the array.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.KeyWordsTextView);
        defaultColor = ta.getColor(0, getContext().getResources().getColor(R.color.color_FF9100));
        defualtKeywordStyle = ta.getInt(1, 0);
        String keyword = ta.getString(2);
        // getText() here holds whatever text the superclass constructor applied from XML, so the
        // keyword attribute is applied to that text once, at construction.
        String waitString = getText().toString();
        if(!TextUtils.isEmpty(keyword)&&!TextUtils.isEmpty(waitString)){
            setKeywordText(getText().toString(),keyword);
        }
        ta.recycle();
    }

    public int getDefaultColor() {
        return defaultColor;
    }

    public int getDefualtKeywordStyle() {
        return defualtKeywordStyle;
    }

    /**
     * Only affects spans built by later highlight calls, not text already shown.
     */
    public void setDefaultColor(int defaultColor) {
        this.defaultColor = defaultColor;
    }

    public void setDefualtKeywordStyle(int defualtKeywordStyle) {
        this.defualtKeywordStyle = defualtKeywordStyle;
    }

    /**
     * Same as setKeywordText: shows text with every occurrence of keyword highlighted.
     */
    public void setText(String text, String keyword) {
        setKeywordText(text, keyword);
    }

    /**
     * A null or empty keyword shows the text plain; otherwise the keyword is wrapped in a
     * one-element array for highlightKeywords.
     */
    public void setKeywordText(String waitString,String keyword){
        if(TextUtils.isEmpty(keyword)){
            setText(waitString);
        }else {
            String[] highlightStr
                    = {keyword};
            highlightKeywords(waitString,highlightStr);
        }

    }

    /**
     * Scans the original string for each non-empty key and adds a colour span over every
     * non-overlapping match, plus a StyleSpan when the style is non-zero. Keys are scanned
     * independently, so spans from different keys may overlap. A null string is shown as empty,
     * and a null or empty array leaves the text unstyled.
     */
    public void highlightKeywords(String waitString, String[] highlightStr) {
        if (waitString == null) {
            waitString = "";
        }
        SpannableStringBuilder stylesString = new SpannableStringBuilder(waitString);
        if (highlightStr != null && highlightStr.length > 0) {
            for (int i = 0; i < highlightStr.length; i++) {
                String key = highlightStr[i];
                if (TextUtils.isEmpty(key)) {
                    continue;
                }
                int start = 0;
                int end = 0;
                while ((start = waitString.indexOf(key, start)) != -1) {
                    end = start + key.length();
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(defaultColor);
                    stylesString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    if(defualtKeywordStyle != 0){
                        StyleSpan styleSpan = new StyleSpan(defualtKeywordStyle);
                        stylesString.setSpan(styleSpan, start, end,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    }
                    // Resuming after the match skips overlaps: for "aaa" and key "aa", a match at
                    // 0–2 is found, the search resumes at 2 and finds nothing, so only one span is
                    // set.
                    start += key.length();

                }

            }
        }
        setText(stylesString);
    }


}
