/*
 * Builds a settings-style row (icon, title, brief text, arrow, badge and divider) from a layout
 * and configures it from XML attributes. Every constructor ends in the three-argument one, which
 * calls initAttributes once. initAttributes reads the styled attributes, inflates the row layout
 * without attaching it, applies sizes, padding, margins, texts and visibilities to the child
 * views, and only then adds the row to this view. The public fields are assigned during that call.
 * The setters afterwards simply forward to those child views.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import cn.org.dalrifen.solterex.R;

public class RowWithIconView extends RelativeLayout {
	/**
	 * Root of the inflated row layout; it is the single child this view adds in initAttributes.
	 */
	public View rowView;
	/**
	 * Inner layout that receives the padding attributes, so the padding sits inside the row rather
	 * than on this outer view.
	 */
	public RelativeLayout container;
	public ImageView icon;
	public DSTextView title;
	public DSTextView brief;
	public ImageView arrow;
	public ImageView badge;
	public View divider;

	public final void initAttributes(AttributeSet attrs) {
		// Attributes are read by raw index into R.styleable.rowWithIconView. Reordering
		// that array silently remaps every value below.
		TypedArray ta = getContext().obtainStyledAttributes(attrs,
				R.styleable.rowWithIconView);
		// Arrow, icon and divider default to visible; only an explicit false hides them.
		boolean arrowVisible = ta.getBoolean(7, true);
		boolean iconVisible = ta.getBoolean(9, true);
		boolean dividerVisibility = ta.getBoolean(8, true);
		String titleString = ta.getString(16);
		ColorStateList titleColor = ta.getColorStateList(17);
		// Default title size is 18sp converted to pixels (at a density scale of 2 that is 36px).
		// It is later applied with COMPLEX_UNIT_PX, so it is not scaled a second time.
		float titleSize = ta.getDimension(19,TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 18, getResources()
						.getDisplayMetrics()));
		String briefString = ta.getString(2);
		ColorStateList briefColor = ta.getColorStateList(4);
		// A value of 0 stands for "not set", so the brief keeps the text size from the layout
		// file.
		int briefSize = ta.getDimensionPixelSize(5, 0);
		Drawable briefBackgroundDrawable = ta.getDrawable(3);
		// The raw int goes straight to setVisibility, so the attribute's values must equal
		// View.VISIBLE, INVISIBLE and GONE.
		int briefVisibility = ta.getInt(6, View.VISIBLE);
		Drawable iconDrawable = ta.getDrawable(10);
		boolean wrapIcon = ta.getBoolean(11,false);
		int dividerLeftMargin = ta.getDimensionPixelSize(0,0);
		// Each side defaults to 12dp (36px at scale 3) unless its own attribute is given.
		float padding = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 12, getResources()
						.getDisplayMetrics()),
				paddingLeft = ta.getDimension(13, padding),
				paddingRight = ta.getDimension(15, padding),
				paddingTop = ta.getDimension(14, padding),
				paddingBottom = ta.getDimension(12, padding);
		// The 8dp default doubles as a sentinel: the margin is only applied when the attribute
		// differs from it. An explicit 8dp therefore leaves the layout file's margin in place.
		float titleMarginLeft_def =	TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()),
				titleMarginLeft = ta.getDimension(18, titleMarginLeft_def);
		// Recycled after the last read; the TypedArray must not be touched past this point.
		ta.recycle();
		// Inflated with attachToRoot false so the layout params come from the layout file; the row
		// is attached at the end with addView.
		rowView = LayoutInflater.from(getContext()).inflate(
				R.layout.view_row_with_iicon_view, this, false);
		container = (RelativeLayout) rowView.findViewById(R.id.container);

		icon = (ImageView) rowView.findViewById(R.id.icon);
		title = (DSTextView) rowView.findViewById(R.id.title);
		brief = (DSTextView) rowView.findViewById(R.id.details);
		arrow = (ImageView) rowView.findViewById(R.id.arrow);
		badge = (ImageView) rowView.findViewById(R.id.badge);
		divider = rowView.findViewById(R.id.divider);
		if(wrapIcon){
			// The cast relies on the icon's parent in the layout being a RelativeLayout.
			RelativeLayout.LayoutParams param = ( LayoutParams )icon.getLayoutParams();
			param.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
			param.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
			icon.setLayoutParams(param);
		}
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
		if(titleMarginLeft != titleMarginLeft_def ){
			RelativeLayout.LayoutParams titleParam = (RelativeLayout.LayoutParams)title.getLayoutParams();
			titleParam.leftMargin= (int)titleMarginLeft;
			title.setLayoutParams(titleParam);
		}
		container.setPadding((int)paddingLeft, (int)paddingTop, (int)paddingRight, (int)paddingBottom);
		if (iconDrawable != null) {
			icon.setImageDrawable(iconDrawable);
		}
		// Unlike the other attributes, brief visibility is always applied, defaulting to VISIBLE.
		brief.setVisibility(briefVisibility);

		// An absent or empty string leaves whatever text the layout file defines.
		if (!TextUtils.isEmpty(titleString)) {
			title.setText(titleString);
		}
		if (!TextUtils.isEmpty(briefString)) {
			brief.setText(briefString);
		}
		if (titleColor != null) {
			title.setTextColor(titleColor);
		}
		if (briefColor != null) {
			brief.setTextColor(briefColor);
		}
		if (briefSize != 0) {
			brief.setTextSize(TypedValue.COMPLEX_UNIT_PX, briefSize);
		}
		if (briefBackgroundDrawable != null) {
			brief.setBackgroundDrawable(briefBackgroundDrawable);
		}
		if (!iconVisible) {
			icon.setVisibility(View.GONE);
		}
		// The arrow becomes INVISIBLE and keeps its space, while the icon and divider use GONE and
		// collapse.
		if (!arrowVisible) {
			arrow.setVisibility(View.INVISIBLE);
		}
		if (!dividerVisibility) {
			divider.setVisibility(View.GONE);
		}else{
			if(dividerLeftMargin!=0){
				// The cast relies on the divider's parent in the layout being a LinearLayout.
				LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)divider.getLayoutParams();
				param.leftMargin = dividerLeftMargin;
				divider.setLayoutParams(param);
			}
		}
		
		// Added last, so every child is fully configured before the row joins the hierarchy.
		addView(rowView);
	}

	public RowWithIconView(Context context) {
		this(context, null);
	}
	public void hideBadge(){
		// INVISIBLE keeps the badge's space, so showing or hiding it does not shift neighbouring
		// views.
		badge.setVisibility(View.INVISIBLE);
	}
	public RowWithIconView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public RowWithIconView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAttributes(attrs);
	}

	public int getBreifVisibility() {
		return brief.getVisibility();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Only delegates; the row adds no measuring logic of its own.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setArrowVisibility(int visibility) {
		arrow.setVisibility(visibility);
	}

	public void setBreifText(String Text) {
		brief.setText(Text);
	}

	public void setBreifText(@StringRes int brief) {
		// The resource overload resolves the string itself; the field is reached through this
		// because the parameter shadows it.
		this.brief.setText(brief);
	}

	public void setBreifVisibility(int visibility) {
		brief.setVisibility(visibility);
	}

	public void setDividerVisibility(int visibility) {
		divider.setVisibility(visibility);
	}

	public void setIconResouce(@DrawableRes int resouce) {
		icon.setImageResource(resouce);
	}

	public void setTitleText(@StringRes int title) {
		this.title.setText(title);
	}

	public void setTitleText(String text) {
		title.setText(text);
	}
	public void showBadge() {
		badge.setVisibility(View.VISIBLE);
	}
}
