/*
 * Builds a labelled profile row by inflating profile_item into this RelativeLayout and applying
 * XML attributes once, during construction. The attributes set a description label, a content
 * value, an optional arrow and an optional divider. The content alignment chooses between two
 * layouts: a right-aligned single line capped at maxLength characters, or a left-aligned field
 * that is limited to two lines unless singleLine is set. Empty content shows a placeholder string
 * unless the defaultTxt attribute is false. The public setters change the text views directly
 * after construction.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.R;

public class ProfileTxtItemView extends RelativeLayout {

    private static final int ALIGN_LEFT = 0;
    private static final int ALIGN_RIGHT = 1;

    private String desc;
    private float descTextSize;
    private int descColor;

    private String content;
    private float contentTextSize;
    private int contentColor;

    private boolean hasArrow;
    private boolean arrowHidden;
    private boolean hasDivider;
    private boolean singleLine;

    private DSTextView descView;
    private DSTextView contentView;
    private ImageView arrowView;
    private View dividerView;

    private int textAlign = ALIGN_RIGHT;
    /**
     * The default character cap of 12 applies only to right-aligned content, and attribute index
     * 10 can override it.
     */
    private int maxLength = 12;


    public ProfileTxtItemView(Context context) {
        this(context, null);
    }

    public ProfileTxtItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProfileTxtItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    private void initView(Context context, AttributeSet attrs) {
        View view = View.inflate(context, R.layout.profile_item, this);

        // Resource defaults are read before the attributes so that each getColor and getDimension
        // call below falls back to them when the attribute is absent.
        descTextSize = context.getResources().getDimension(R.dimen.button_text_size);
        descColor = context.getResources().getColor(R.color.text_color);

        contentTextSize = context.getResources().getDimension(R.dimen.button_text_size);
        contentColor = context.getResources().getColor(R.color.text_light_color);

        descView = (DSTextView) view.findViewById(R.id.tv_desc);
        contentView = (DSTextView) view.findViewById(R.id.tv_content);
        arrowView = (ImageView) view.findViewById(R.id.iv_arrow);
        dividerView = view.findViewById(R.id.v_divider);

        // Values are read by positional index into this styleable array, so each index must match
        // the attribute's position in the ProfileTxtItemView declaration.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ProfileTxtItemView);
        desc = array.getString(0);
        content = array.getString(3);
        hasArrow = array.getBoolean(7, true);
        arrowHidden = array.getBoolean(8, false);
        hasDivider = array.getBoolean(9, true);
        singleLine = array.getBoolean(11, false);
        boolean defaultTxt = array.getBoolean(4, true);
        textAlign = array.getInt(12, textAlign);
        maxLength = array.getInt(10, maxLength);

        descColor = array.getColor(2, descColor);
        descTextSize = array.getDimension(1, descTextSize);

        contentColor = array.getColor(6, contentColor);
        contentTextSize = array.getDimension(5, contentTextSize);

        if (textAlign == ALIGN_LEFT) {
            contentView.setGravity(Gravity.LEFT);
            if (!singleLine)
                contentView.setMaxLines(2);
        } else {
            contentView.setGravity(Gravity.RIGHT);
            // The length filter truncates text passed to setText as well as typed input. With the
            // default cap of 12, a 20-character value shows only its first 12 characters, ended by
            // the ellipsis set below.
            contentView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            contentView.setSingleLine();
        }
        contentView.setEllipsize(TextUtils.TruncateAt.END);
        // The array is recycled only after the last read, because every attribute value is already
        // copied into a field or local by this point.
        array.recycle();


        descView.setTextColor(descColor);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, descTextSize);
        descView.setText(desc);

        // The placeholder is stored into content itself, so getContent returns it too. It applies
        // when defaultTxt is true (its default) and content is null or empty.
        if (defaultTxt && TextUtils.isEmpty(content)) {
            content = "未填写";
        }

        contentView.setTextColor(contentColor);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentTextSize);
        contentView.setText(content);
        if (!hasArrow) {
            // When the arrow is disabled, arrowHidden picks GONE, which removes the arrow from the
            // layout. Otherwise the arrow becomes INVISIBLE, which keeps its space.
            arrowView.setVisibility(arrowHidden ? View.GONE : View.INVISIBLE);
        }
        if (!hasDivider) {
            dividerView.setVisibility(View.GONE);
        }
    }


    /**
     * Null or empty text becomes the placeholder. The content field is left unchanged, so
     * getContent can differ from what is shown.
     */
    public void setText(String txt) {
        if (TextUtils.isEmpty(txt))
            txt = "未填写";
        contentView.setText(txt);
    }

    /**
     * Returns the displayed text, which may be the placeholder or a value cut by the length
     * filter.
     */
    public String getText() {
        return contentView.getText().toString();
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
        descView.setText(desc);
    }

    public String getContent() {
        return content;
    }

    /**
     * The value is stored and shown as is, with no placeholder substitution for empty input.
     */
    public void setContent(String content) {
        this.content = content;
        contentView.setText(content);
    }

    public boolean isHasArrow() {
        return hasArrow;
    }

    /**
     * This only records the flag and changes no view. The arrow's visibility changes through
     * setArrowVisible.
     */
    public void setHasArrow(boolean hasArrow) {
        this.hasArrow = hasArrow;
    }

    public boolean isHasDivider() {
        return hasDivider;
    }

    public void setHasDivider(boolean hasDivider) {
        this.hasDivider = hasDivider;
    }

    /**
     * false makes the arrow INVISIBLE, never GONE, so its space stays reserved.
     */
    public void setArrowVisible(boolean visible) {
        hasArrow = visible;
        arrowView.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

}
