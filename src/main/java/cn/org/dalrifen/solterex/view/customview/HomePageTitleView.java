/*
 * Tab title view driven by a pager indicator: onSelected and onDeselected switch it between
 * selectedColor enlarged by selectScale and normalColor at natural size. The view's own selected
 * flag records which state applies, so the colour and scale setters take effect at once on a title
 * already showing, whichever order they are called in. The text is enlarged by view scaling, not
 * text size, so the measured width stays the same and neighbouring titles do not move.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

/**
 * Tab title of the home and channel indicators: normalColor when its page is not shown,
 * selectedColor and a text enlarged by selectScale when it is.
 */
public class HomePageTitleView extends AppCompatTextView implements IMeasurablePagerTitleView {

    private int normalColor;
    private int selectedColor;
    /**
     * 1f means no enlargement until setSelectScale is called.
     */
    private float selectScale = 1f;

    public HomePageTitleView(Context context) {
        // Passing null attributes means no XML styling reaches this view; it is built only in
        // code.
        super(context, null);
        setGravity(Gravity.CENTER);
        setSingleLine();
    }

    public int getNormalColor() {
        return normalColor;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
        if (!isSelected()) {
            setTextColor(normalColor);
        }
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
        if (isSelected()) {
            setTextColor(selectedColor);
        }
    }

    /**
     * Text size (sp) of the title when its page is not shown.
     */
    @Override
    public void setTextSize(float size) {
        super.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Scale of the text of the selected title, e.g. 1.28 for 28% larger.
     */
    public void setSelectScale(float selectScale) {
        this.selectScale = selectScale;
        if (isSelected()) {
            setScaleX(selectScale);
            setScaleY(selectScale);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        setSelected(true);
        setTextColor(selectedColor);
        setScaleX(selectScale);
        setScaleY(selectScale);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        setSelected(false);
        setTextColor(normalColor);
        setScaleX(1f);
        setScaleY(1f);
    }
}
