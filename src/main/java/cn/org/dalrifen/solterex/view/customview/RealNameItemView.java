/*
 * Shows one example text and up to two images in a LinearLayout, configured from XML attributes.
 * The constructor only copies the attributes into fields because the child views are not bound
 * yet. updateViews, which runs after binding, pushes those values into the text and image views.
 * An image resource id of -1 means no image, and that image is made INVISIBLE so its space stays
 * reserved.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.org.dalrifen.solterex.R;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.act_real_name_example_item)
public class RealNameItemView extends LinearLayout {
    private String leftText;
    private String rightText;
    private int leftImageResId;
    private int rightImageResId;

    /**
     * These are null while the constructor runs and are assigned only when the child views are
     * bound.
     */
    @ViewById
    DSTextView exampleView;
    @ViewById
    ImageView leftImage;
    @ViewById
    ImageView rightImage;


    public RealNameItemView(Context context) {
        this(context, null);
    }

    public RealNameItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealNameItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.RealNameItemViewElement);
        leftText = array.getString(0);
        rightText = array.getString(1);
        // -1 stands for a missing attribute, and updateViews treats it as no image.
        leftImageResId = array.getResourceId(2, -1);
        rightImageResId = array.getResourceId(3, -1);
        array.recycle();
    }

    @AfterViews
    void updateViews() {
        // Null halves become empty strings, so the text never contains "null". For example, only
        // leftText "A" shows "A".
        exampleView.setText((leftText == null ? "" : leftText) + (rightText == null ? "" : rightText));

        if (leftImageResId == -1) {
            leftImage.setVisibility(INVISIBLE);
        } else {
            leftImage.setImageResource(leftImageResId);
        }
        if (rightImageResId == -1) {
            rightImage.setVisibility(INVISIBLE);
        } else {
            rightImage.setImageResource(rightImageResId);
        }
    }

    /**
     * An id of -1 hides the image; any other id shows it.
     */
    public void setLeftImg(int resId) {
        if (resId == -1) {
            leftImage.setVisibility(INVISIBLE);
        } else {
            leftImage.setVisibility(VISIBLE);
            leftImage.setImageResource(resId);
        }
    }

    /**
     * Mirrors setLeftImg for the right image: -1 hides it and any other id makes it VISIBLE with
     * that resource.
     */
    public void setRightImg(int resId) {
        if (resId == -1) {
            rightImage.setVisibility(INVISIBLE);
        } else {
            rightImage.setVisibility(VISIBLE);
            rightImage.setImageResource(resId);
        }
    }

    /**
     * Applies the left id, then the right id; either may be -1 to hide that side.
     */
    public void setImages(int leftId, int rightId) {
        setLeftImg(leftId);
        setRightImg(rightId);
    }
}
