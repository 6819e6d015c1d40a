/*
 * Builds a settings-style row: it reads its XML attributes, inflates a fixed layout holding a
 * title, a brief text, left and right icons and a divider, applies the attributes to those
 * children, then adds the inflated layout as its child. Afterwards the brief text can be read, set
 * from a string or a string resource, and watched through BriefTextListener. The two shorter
 * constructors chain to the three-argument one, so initAttributes runs once per instance.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.StringRes;

import cn.org.dalrifen.solterex.R;

public class RowView extends LinearLayout {

    public View rootView;
    public RelativeLayout contentLayout;
    public DSTextView titleView;
    public DSTextView briefView;
    public ImageView rightIcon;
    public ImageView leftIcon;

    public View divider;
    public BriefTextListener briefTextListener;

    public RowView(Context context) {
        this(context, null);
    }

    public RowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Every attribute value is copied into a local before recycle, because a recycled TypedArray
     * must not be read; the views are looked up and styled only after that.
     */
    public final void initAttributes(AttributeSet attrs) {
        // The numeric indices below are positions in the R.styleable.RowView array. Reordering that
        // array changes which attribute each read returns.
        TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.RowView);

        boolean hasRIcon = attributes.getBoolean(6, true);
        boolean showDivider = attributes.getBoolean(7, true);

        String briefText = attributes.getString(2);
        ColorStateList briefTextColor = attributes.getColorStateList(4);
        // getDimension returns pixels, so the 18sp default is converted first; on a screen whose
        // scaled density is 2.0 it becomes 36px.
        float defaultTitlzSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,18,getResources().getDisplayMetrics());
        float titleSize = attributes.getDimension(14,defaultTitlzSize);

        String titleText = attributes.getString(12);
        ColorStateList titleTextColor = attributes.getColorStateList(13);

        // A brief text size of 0 stands for an absent attribute, and the layout's own text size is
        // then kept.
        int briefTextSize = attributes.getDimensionPixelSize(5, 0);

        Drawable briefTextBackground = attributes.getDrawable(3);
        Drawable leftIcon = attributes.getDrawable(1);
        int dividerMargin = attributes.getDimensionPixelSize(0, 0);

        // Each side defaults to 12dp, which is 24px at density 2.0, and each side can be
        // overridden separately.
        float defaultPadding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());

        float paddingStart = attributes.getDimension(9, defaultPadding);
        float paddingTop = attributes.getDimension(11, defaultPadding);
        float paddingEnd = attributes.getDimension(10, defaultPadding);
        float paddingBottom = attributes.getDimension(8, defaultPadding);
        attributes.recycle();

        //inflate custom layout
        rootView = LayoutInflater.from(getContext()).inflate(2131493644, this, false);
        contentLayout = (RelativeLayout) rootView.findViewById(2131297552);
        titleView = (DSTextView) rootView.findViewById(2131298484);
        briefView = (DSTextView)rootView.findViewById(2131298483);
        rightIcon = (ImageView) rootView.findViewById(2131296947);//rightIcon
        this.leftIcon = (ImageView) rootView.findViewById(2131296923);
        divider = rootView.findViewById(2131298628);


        // The unit is PX because titleSize is already in pixels; passing SP here would scale it
        // twice.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);

        // The float paddings are truncated, so 24.9px becomes 24.
        contentLayout.setPadding((int) paddingStart, (int) paddingTop, (int) paddingEnd, (int) paddingBottom);

        // Here leftIcon is the drawable local, which hides the field; with no drawable the icon
        // view keeps the visibility set in the layout.
        if (leftIcon != null) {
            this.leftIcon.setVisibility(VISIBLE);
            this.leftIcon.setBackground(leftIcon);
        }
        if (!TextUtils.isEmpty(titleText)) {
            this.titleView.setText(titleText);
        }

        if (!TextUtils.isEmpty(briefText)) {
            briefView.setText(briefText);
        }else {
            // Setting an empty string clears any text the layout gives the brief view.
            briefView.setText("");
        }
        if (titleTextColor != null) {
            this.titleView.setTextColor(titleTextColor);
        }

        if (briefTextColor != null) {
            briefView.setTextColor(briefTextColor);
        }
        if (briefTextSize != 0) {
            briefView.setTextSize(TypedValue.COMPLEX_UNIT_PX, briefTextSize);
        }

        if (briefTextBackground != null) {
            briefView.setBackgroundDrawable(briefTextBackground);
        }
        if (!hasRIcon) {
            // INVISIBLE keeps the icon's space, so the rest of the row does not move.
            rightIcon.setVisibility(INVISIBLE);
        }
        if (!showDivider) {
            divider.setVisibility(GONE);
        } else {
            if (dividerMargin != 0) {
                // LayoutParams resolves to LinearLayout.LayoutParams, so this cast needs the
                // divider's parent in the layout to be a LinearLayout. The margin is applied only
                // when the divider is shown and the attribute is nonzero.
                LayoutParams layoutParams = (LayoutParams) divider.getLayoutParams();
                layoutParams.leftMargin = dividerMargin;
                divider.setLayoutParams(layoutParams);
            }
        }


        addView(rootView);
    }


    public CharSequence getBriefText() {
        return briefView.getText();
    }

    public void setBriefText(String briefText) {
        briefView.setText(briefText);
    }

    public void setBriefText(@StringRes int briefText) {
        briefView.setText(briefText);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * Each call adds another TextWatcher, and every watcher forwards to whichever listener is
     * stored at that moment, so after two calls the latest listener is notified twice per change.
     * Setting null stops the notifications while the watchers stay attached.
     */
    public void setOnBriefTextChangeListener(BriefTextListener listener) {
        this.briefTextListener = listener;
        briefView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (briefTextListener!=null)
                    briefTextListener.onBriefTextChanged(s);
            }
        });

    }

    /**
     * Receives the brief text after every change, including changes made through setBriefText.
     */
    public interface BriefTextListener{
        void onBriefTextChanged(Editable s);
    }
}
