/*
 * Builds the same icon-title-brief-arrow row as a ConstraintLayout, inflating its layout directly
 * into itself so the children are found on this view. The constructors end in initAttributes,
 * which sets a rounded gray background, reads the attributes by the same indices as
 * RowWithIconView, and configures the children. Padding attributes become margins on the icon
 * (left, top, bottom) and the arrow (right) instead of padding on a container. Indices 9 and 6 are
 * not read here, so the icon and brief keep the layout file's visibility until a setter changes
 * them.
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

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.org.dalrifen.solterex.R;

public class RowWithIconViewNew extends ConstraintLayout {
	public ImageView icon;
	public DSTextView title;
	public DSTextView brief;
	public ImageView arrow;
	/**
	 * 信息标志圆点
	 */
	public ImageView badge;
	public View divider;

	public RowWithIconViewNew(Context context) {
		this(context, null);
	}
	public RowWithIconViewNew(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RowWithIconViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// initAttributes runs after the super constructor, so the child fields are set before any
		// setter can be called.
		initAttributes(attrs);
	}
	/**
	 * 隐藏信息标志
	 */
	public void hideBadge(){
		badge.setVisibility(View.INVISIBLE);
	}
	/**
	 * 加载并解析xml中关于该控件的配置
	 */
	public final void initAttributes(AttributeSet attrs) {
		// Called after the super constructor has applied any XML background, so this resource
		// replaces it.
		setBackgroundResource(R.drawable.ds_layer_list_bg_gray_round_10pt);
		TypedArray ta = getContext().obtainStyledAttributes(attrs,
				R.styleable.rowWithIconView);
		boolean arrowVisible = ta.getBoolean(7, true);
		boolean dividerVisibility = ta.getBoolean(8, true);
		String titleString = ta.getString(16);
		ColorStateList titleColor = ta.getColorStateList(17);
		// Default title size is 18sp in pixels; it is applied with COMPLEX_UNIT_PX below, so it is
		// not rescaled.
		float titleSize = ta.getDimension(19,TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_SP, 18, getResources()
						.getDisplayMetrics()));
		String briefString = ta.getString(2);
		ColorStateList briefColor = ta.getColorStateList(4);
		int briefSize = ta.getDimensionPixelSize(5, 0);
		Drawable briefBackgroundDrawable = ta.getDrawable(3);
		Drawable iconDrawable = ta.getDrawable(10);
		boolean wrapIcon = ta.getBoolean(11,false);
		int dividerLeftMargin = ta.getDimensionPixelSize(0,0);
		// Each side defaults to 12dp. With a density scale of 2, an unset row gets 24px margins on
		// the icon and arrow.
		float padding = TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 12, getResources()
						.getDisplayMetrics()),
				paddingLeft = ta.getDimension(13, padding),
				paddingRight = ta.getDimension(15, padding),
				paddingTop = ta.getDimension(14, padding),
				paddingBottom = ta.getDimension(12, padding);
		// The 8dp default is also the sentinel below: a margin equal to it is never applied.
		float titleMarginLeft_def =	TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()),
				titleMarginLeft = ta.getDimension(18, titleMarginLeft_def);
		ta.recycle();
		// With attachToRoot true the layout's children become direct children of this view, so
		// findViewById is called on this.
		LayoutInflater.from(getContext()).inflate(R.layout.view_row_with_iicon_view_new, this, true);

		icon = (ImageView) findViewById(R.id.icon);
		title = (DSTextView) findViewById(R.id.title);
		brief = (DSTextView) findViewById(R.id.details);
		arrow = (ImageView) findViewById(R.id.arrow);
		badge = (ImageView) findViewById(R.id.badge);
		divider = findViewById(R.id.divider);
		// The icon's params are cast to ConstraintLayout params because the icon is now a direct
		// child of this view.
		ConstraintLayout.LayoutParams iconParam = (ConstraintLayout.LayoutParams)icon.getLayoutParams();
		if(wrapIcon){
			iconParam.width = ConstraintLayout.LayoutParams.WRAP_CONTENT;
			iconParam.height = ConstraintLayout.LayoutParams.WRAP_CONTENT;
		}
		// Padding becomes margins. Left, top and bottom go on the icon, right goes on the arrow,
		// each truncated to int.
		iconParam.leftMargin = (int) paddingLeft;
		iconParam.topMargin = (int) paddingTop;
		iconParam.bottomMargin = (int)paddingBottom;
		icon.setLayoutParams(iconParam);
		ConstraintLayout.LayoutParams arrowParam = (ConstraintLayout.LayoutParams) arrow.getLayoutParams();
		arrowParam.rightMargin = (int)paddingRight;
		arrow.setLayoutParams(arrowParam);
		title.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
		// The margin is only overridden when the attribute differs from the 8dp default.
		if(titleMarginLeft != titleMarginLeft_def ){
			ConstraintLayout.LayoutParams titleParam = (ConstraintLayout.LayoutParams)title.getLayoutParams();
			titleParam.leftMargin= (int)titleMarginLeft;
			title.setLayoutParams(titleParam);
		}
		if (iconDrawable != null) {
			icon.setImageDrawable(iconDrawable);
		}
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
		// A size of 0 means unset and keeps the layout's brief size.
		if (briefSize != 0) {
			brief.setTextSize(TypedValue.COMPLEX_UNIT_PX, briefSize);
		}
		if (briefBackgroundDrawable != null) {
			brief.setBackgroundDrawable(briefBackgroundDrawable);
		}

		// INVISIBLE keeps the arrow's space in the constraints.
		if (!arrowVisible) {
			arrow.setVisibility(View.INVISIBLE);
		}

		if (!dividerVisibility) {
			divider.setVisibility(View.GONE);
		}else{
			if(dividerLeftMargin!=0){
				// The cast relies on the divider's layout params being LinearLayout params.
				LinearLayout.LayoutParams param = (LinearLayout.LayoutParams)divider.getLayoutParams();
				param.leftMargin = dividerLeftMargin;
				divider.setLayoutParams(param);
			}
		}
	}

	/**
	 * 获取breifTextView的可见性
	 */
	public int getBreifVisibility() {
		return brief.getVisibility();
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Only delegates to ConstraintLayout measuring.
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/**
	 * 设置箭头的可见性
	 */
	public void setArrowVisibility(int visibility) {
		arrow.setVisibility(visibility);
	}

	/**
	 * 设置breifTextView的内容
	 */
	public void setBreifText(String Text) {
		brief.setText(Text);
	}

	public void setBreifText(@StringRes int brief) {
		// The parameter shadows the field, so the field is reached through this.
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
	/**
	 * 显示信息标志
	 */
	public void showBadge() {
		badge.setVisibility(View.VISIBLE);
	}
}
