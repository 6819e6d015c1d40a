/*
 * Builds a title bar in code: a centred single-line title plus left and right controls, all
 * created once in the constructor from the TitleBarView styled attributes. initAttributes picks
 * one control per side (a text view or an image button; the left side falls back to a back icon,
 * the right side may stay empty) and can add a brief text view to the right of the left control.
 * Every clickable child carries an integer tag and shares one onClick, which maps the tag to one
 * of three caller-set listeners. Later setters change the title, or the visibility and enabled
 * state of whichever side control exists, and showBadge overlays a small badge on the right image
 * button.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.IntDef;
import android.support.annotation.StringRes;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.utils.DimenUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标题栏
 */
public class TitleBarView extends RelativeLayout implements View.OnClickListener {
    /**
     * Source-retention IntDef, so lint limits the annotated int parameters to VISIBLE, INVISIBLE
     * or GONE; nothing is kept at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({VISIBLE, INVISIBLE, GONE})
    public @interface Visibility{}
    /**
     * Default title, replaced only when tb_title_text is non-empty.
     */
    private String titleText = "医生站";
    /**
     * Side controls: at most one of leftTextView/leftImageButton and one of
     * rightTextView/rightImageButton is non-null, and the setters below rely on that.
     */
    private DSTextView titleView,leftBreifView,badgeView;
    private DSTextView leftTextView, rightTextView;
    private ImageButton leftImageButton, rightImageButton;
    private OnLeftViewClickListener leftListener;
    private OnRightViewClickListener rightListener;
    private OnLeftBreifViewClickListener leftBreifListener;
    /**
     * Sizes below are plain sp numbers, not dimensions; sidePadding is in pixels.
     */
    private int textColor;
    private int titleTextSize;
    private int smallTextSize;
    private int sidePadding;
    private int backIconRes;
    /**
     * Tags set on each clickable child so the shared onClick can tell which one fired; left image
     * and left text share a listener, as do the right ones.
     */
    private static final int TAG_LEFT_IMAGE = 1;
    private static final int TAG_RIGHT_IMAGE = 2;
    private static final int TAG_LEFT_TEXT = 3;
    private static final int TAG_RIGHT_TEXT = 4;
    private static final int TAG_LEFT_BRIEF = 5;
    /**
     * Written on every dp2px call rather than cached.
     */
    private float density;

    public TitleBarView(Context context) {
        this(context, null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so XML and code creation build the same children.
     */
    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    /**
     * Runs once from the constructor; children are added in this order, which matters because the
     * brief view and badge look up sibling ids that must already be assigned.
     */
    private void initAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.TitleBarView, 0, 0);
        textColor = getResources().getColor(R.color.white);
        titleTextSize = 18;
        smallTextSize = 16;
        // Falls back to 8dp when tb_side_padding is unset.
        sidePadding = typedArray.getDimensionPixelOffset(R.styleable.TitleBarView_tb_side_padding,
                DimenUtils.dp2px(8f));
        backIconRes = R.drawable.icon_profile_back;
        String s = typedArray.getString(R.styleable.TitleBarView_tb_title_text);
        if(!TextUtils.isEmpty(s)){
            titleText = s;
        }
        titleView = new DSTextView(getContext());
        // Width is the screen width minus two 55dp side buttons and 10px, so the title never runs
        // under the default side buttons; e.g. 1080px wide at density 3: 1080 - 165*2 - 10 =
        // 740px.
        LayoutParams params = new LayoutParams(getResources().getDisplayMetrics().widthPixels - dp2px(55) * 2 - 10,LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(titleView, params);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(textColor);
        // Titles longer than 18 characters are cut to 18 when set; ellipsizing handles text that
        // is still too wide.
        titleView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setSingleLine();
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
        titleView.setText(titleText);
        // Keeps any android:background the superclass already applied from XML; only a view
        // without one gets the default navigation colour.
        if(getBackground()==null) {
            setBackgroundColor(getResources().getColor(R.color.navigate_color));
        }
        String textString = null;
        Drawable leftDrawable = null;
        //判断是否设置了leftTextView
        textString = typedArray.getString(R.styleable.TitleBarView_tb_left_textString);
        leftDrawable = typedArray.getDrawable(R.styleable.TitleBarView_tb_left_imgDrawable);
        // Left side has four cases: text only gives a text view, drawable only gives an image
        // button, both throws, neither gives the default back-icon button.
        if (!TextUtils.isEmpty(textString) && leftDrawable == null) {
            leftTextView = new DSTextView(getContext());
            LayoutParams textParams = new LayoutParams
                    (LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            textParams.addRule(RelativeLayout.CENTER_VERTICAL);
            textParams.setMargins(sidePadding, 0, sidePadding, 0);
            leftTextView.setLayoutParams(textParams);
            leftTextView.setGravity(Gravity.CENTER);
            leftTextView.setOnClickListener(this);
            leftTextView.setText(textString);
            leftTextView.setTag(TAG_LEFT_TEXT);
            //设置左边view对id，注意API17后除生成方式更改
            if (Build.VERSION.SDK_INT < 17) {
                leftTextView.setId(DimenUtils.generateViewId());
            } else {
                leftTextView.setId(View.generateViewId());
            }
            // A tb_left_textColor state list wins over the default white; otherwise the plain
            // colour is used.
            ColorStateList tint = typedArray.getColorStateList(R.styleable
                    .TitleBarView_tb_left_textColor);
            if (tint != null) {
                leftTextView.setTextColor(tint);
            } else {
                leftTextView.setTextColor(textColor);
            }
            leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize);
            addView(leftTextView);
        } else if (TextUtils.isEmpty(textString) && leftDrawable != null) {
            // Drawable-only case: 55x45dp unless tb_left_autoWrapContent is true.
            leftImageButton = new ImageButton(getContext());
            LayoutParams imageParams;
            //可根据需要手动设置button的宽度或为Wrap_content
            boolean isWrap = typedArray.getBoolean(R.styleable.TitleBarView_tb_left_autoWrapContent
                    , false);
            if(isWrap){
                imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
            }else{
                imageParams = new LayoutParams(dp2px(55), dp2px(45));
            }
            imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
            leftImageButton.setBackground(leftDrawable);
            leftImageButton.setLayoutParams(imageParams);
            leftImageButton.setOnClickListener(this);
            leftImageButton.setTag(TAG_LEFT_IMAGE);
            if (Build.VERSION.SDK_INT < 17) {
                leftImageButton.setId(DimenUtils.generateViewId());
            } else {
                leftImageButton.setId(View.generateViewId());
            }
            addView(leftImageButton);
        } else if (!TextUtils.isEmpty(textString) && leftDrawable != null) {
            // Text and drawable together on one side are rejected outright rather than picking
            // one.
            throw new RuntimeException("only allow one element");
        } else if (TextUtils.isEmpty(textString) && leftDrawable == null) {
            // Neither text nor drawable: a fixed-size button with backIconRes, so the left side
            // always ends up with a control.
            leftImageButton = new ImageButton(getContext());
            LayoutParams imageParams;
            //默认的左边返回图标
            imageParams = new LayoutParams(dp2px(55), dp2px(45));
            imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
            leftImageButton.setBackgroundResource(backIconRes);
            leftImageButton.setLayoutParams(imageParams);
            leftImageButton.setOnClickListener(this);
            leftImageButton.setTag(TAG_LEFT_IMAGE);
            if (Build.VERSION.SDK_INT < 17) {
                leftImageButton.setId(DimenUtils.generateViewId());
            } else {
                leftImageButton.setId(View.generateViewId());
            }
            addView(leftImageButton);
        }
        // The brief view is created only when tb_left_brief_visiblity is false; with the default
        // true it does not exist and setLeftBreifVisibility does nothing.
        boolean isLeftBreifVisibility = typedArray.getBoolean(R.styleable.TitleBarView_tb_left_brief_visiblity,true);
        if(!isLeftBreifVisibility){
            String breifString = null;
            breifString = typedArray.getString(R.styleable.TitleBarView_tb_left_brief_textString);
            leftBreifView = new DSTextView(getContext());
            // Falls back to a built-in label when tb_left_brief_textString is empty.
            leftBreifView.setText(TextUtils.isEmpty(breifString)? "关闭": breifString);
            leftBreifView.setTextColor(getResources().getColor(R.color.white));
            LayoutParams breifParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
            // One of leftTextView/leftImageButton is always non-null here, because every
            // non-throwing left branch creates one, so the id lookup has a target.
            breifParams.addRule(RelativeLayout.RIGHT_OF,null != leftTextView?leftTextView.getId():leftImageButton.getId());
            breifParams.addRule(RelativeLayout.CENTER_VERTICAL);
            leftBreifView.setPadding(dp2px(8), dp2px(4), dp2px(8), dp2px(4));
            leftBreifView.setOnClickListener(this);
            leftBreifView.setTag(TAG_LEFT_BRIEF);
            leftBreifView.setLayoutParams(breifParams);
            addView(leftBreifView);
        }

        //判断是否设置了rightTextView
        textString = typedArray.getString(R.styleable.TitleBarView_tb_right_textString);
        // The tb_is_right_gone and tb_is_left_gone flags are read now but applied only after both
        // sides are built.
        boolean visibility = typedArray.getBoolean(R.styleable.TitleBarView_tb_is_right_gone,false);
        boolean leftVisibility = typedArray.getBoolean(R.styleable.TitleBarView_tb_is_left_gone,false);
        Drawable rightDrawable = typedArray.getDrawable(R.styleable.TitleBarView_tb_right_imgDrawable);
        // Right side has three cases; with neither text nor drawable no right control is created,
        // so rightTextView and rightImageButton both stay null.
        if (!TextUtils.isEmpty(textString) && rightDrawable == null) {
            rightTextView = new DSTextView(getContext());
            LayoutParams textParams = new LayoutParams
                    (LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            textParams.addRule(RelativeLayout.CENTER_VERTICAL);
            textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rightTextView.setLayoutParams(textParams);
            rightTextView.setGravity(Gravity.CENTER);
            rightTextView.setPadding(sidePadding, 0, sidePadding, 0);
            rightTextView.setOnClickListener(this);
            rightTextView.setText(textString);
            rightTextView.setTag(TAG_RIGHT_TEXT);

            ColorStateList tint = typedArray.getColorStateList(R.styleable
                    .TitleBarView_tb_right_textColor);
            if (tint != null) {
                rightTextView.setTextColor(tint);
            } else {
                rightTextView.setTextColor(textColor);
            }
            Drawable rightBackgroundDrawable = typedArray.getDrawable(R.styleable.TitleBarView_tb_right_background);
            if(rightBackgroundDrawable != null) {
                rightTextView.setBackground(rightBackgroundDrawable);
            }
            // -1 marks an unset tb_right_textSize; a set value is already in pixels, hence
            // COMPLEX_UNIT_PX, while the default uses smallTextSize in sp.
            float textSize = typedArray.getDimensionPixelSize(R.styleable
                    .TitleBarView_tb_right_textSize, -1);
            if (textSize != -1f) {
                rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            } else {
                rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, smallTextSize);
            }
            addView(rightTextView);
        } else if (TextUtils.isEmpty(textString) && rightDrawable != null) {
            rightImageButton = new ImageButton(getContext());
            LayoutParams imageParams;
            //可根据需要手动设置button的宽度或为Wrap_content
            boolean isWrap = typedArray.getBoolean(R.styleable.TitleBarView_tb_right_autoWrapContent
                    , false);
            if(isWrap){
                imageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            }else{
                imageParams = new LayoutParams(dp2px(55), dp2px(45));
            }
            imageParams.addRule(RelativeLayout.CENTER_VERTICAL);
            imageParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            rightImageButton.setBackground(rightDrawable);
            rightImageButton.setLayoutParams(imageParams);
            rightImageButton.setOnClickListener(this);
            rightImageButton.setTag(TAG_RIGHT_IMAGE);
            if (Build.VERSION.SDK_INT < 17) {
                rightImageButton.setId(DimenUtils.generateViewId());
            } else {
                rightImageButton.setId(View.generateViewId());
            }
            addView(rightImageButton);
        } else if (!TextUtils.isEmpty(textString) && rightDrawable != null) {
            throw new RuntimeException("only allow one element");
        }
        // Hides whichever right control exists; a missing one is skipped by the null checks.
        if(visibility){
            if (rightTextView != null){
                rightTextView.setVisibility(View.GONE);
            }
            if(rightImageButton != null){
                rightImageButton.setVisibility(View.GONE);
            }
        }
        if(leftVisibility){
            if(leftTextView != null){
                leftTextView.setVisibility(View.GONE);
            }
            if(leftImageButton != null){
                leftImageButton.setVisibility(View.GONE);
            }
        }
        // Returns the TypedArray to the pool once every attribute has been read.
        typedArray.recycle();
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
    /**
     * -1 is treated as "no resource" and clears the title instead of looking up an id.
     */
    public void setTitle(@StringRes int resId) {
        if(resId == -1){
            setTitle("");
        }else{
            titleView.setText(resId);
        }
    }
    public void setTitleVisibility(@Visibility int visibility) {
        titleView.setVisibility(visibility);
    }

    /**
     * Only the left control is affected; the brief view has its own setter.
     */
    public void setLeftVisibility(@Visibility int visibility){
        if(null != leftTextView) {
            leftTextView.setVisibility(visibility);
        }else if(null != leftImageButton){
            leftImageButton.setVisibility(visibility);
        }
    }
    public void setRightVisibility(@Visibility int visibility){
        if(null != rightTextView) {
            rightTextView.setVisibility(visibility);
        }else if(null != rightImageButton){
            rightImageButton.setVisibility(visibility);
        }
    }
    /**
     * Only valid when the right side was built as a text view; an image button or an empty right
     * side throws.
     */
    public void setRightText(String string){
        if(null != rightTextView) {
            rightTextView.setText(string);
        }else{
            throw new RuntimeException("right view not textview");
        }
    }
    /**
     * Silently does nothing when no right control was created.
     */
    public void setRightEnable(boolean enable){
        if(null != rightTextView) {
            rightTextView.setEnabled(enable);
        }else if(null != rightImageButton){
            rightImageButton.setEnabled(enable);
        }
    }
    public void setLeftBreifVisibility(int visibility){
        if(null != leftBreifView){
            leftBreifView.setVisibility(visibility);
        }
    }
    /**
     * @param value dp值
     * @return 像素
     */
    public int dp2px(int value) {
        // Rounds to the nearest pixel: 55dp at density 2.0 gives (int)(110 + 0.5) = 110; at 1.5
        // gives (int)(82.5 + 0.5) = 83.
        density = getContext().getResources().getDisplayMetrics().density;
        return (int) (value * density + 0.5f);
    }

    @Override
    public void onClick(View v) {
        // Unboxes the Integer tag set during construction; only tagged children are registered
        // with this listener.
        switch ((int) v.getTag()) {
            case TAG_LEFT_IMAGE:
            case TAG_LEFT_TEXT:
                if (leftListener != null) {
                    leftListener.onLeftClick();
                }
                break;
            case TAG_RIGHT_IMAGE:
            case TAG_RIGHT_TEXT:
                if (rightListener != null) {
                    rightListener.onRightClick();
                }
                break;
            case TAG_LEFT_BRIEF:
                if (null != leftBreifListener){
                    leftBreifListener.onLeftBreifClick();
                }
                break;
        }
    }

    public void setOnleftClickListener(OnLeftViewClickListener leftListener) {
        this.leftListener = leftListener;
    }

    public void setOnLeftBreifViewClickListener(OnLeftBreifViewClickListener leftListener) {
        this.leftBreifListener = leftListener;
    }

    public void setOnRightClickListener(OnRightViewClickListener rightListener) {
        this.rightListener = rightListener;
    }

    /**
     * The badge is created once and reused. It is aligned to rightImageButton's id, so the right
     * side must be an image button; that button gets a generated id when it is created.
     */
    public void showBadge(){
        if(null == badgeView){
            badgeView = new DSTextView(getContext());
            badgeView.setGravity(CENTER_IN_PARENT);
            badgeView.setBackgroundResource(R.drawable.icon_white_round_bg);
            badgeView.setTextColor(getResources().getColor(R.color.navigate_color));
            badgeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
            LayoutParams params = new LayoutParams(dp2px(10), dp2px(10));
            // Anchors the badge's right edge to the right image button, then insets it 12dp left
            // and 4dp down so it sits over the icon's corner.
            params.addRule(ALIGN_RIGHT,rightImageButton.getId());
            params.topMargin = dp2px(4);
            params.rightMargin = dp2px(12);
            badgeView.setLayoutParams(params);
            addView(badgeView);
        }
        // Repeated calls reuse the same view and only toggle visibility.
        badgeView.setVisibility(VISIBLE);
    }
    public void hideBadge(){
        if(null != badgeView){
            badgeView.setVisibility(GONE);
        }
    }
    public interface OnLeftViewClickListener {
        void onLeftClick();
    }
    public interface OnRightViewClickListener {
        void onRightClick();
    }
    public interface OnLeftBreifViewClickListener {
        void onLeftBreifClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A wrap_content-style AT_MOST height is replaced by exactly 48dp (e.g. 144px at density
        // 3); EXACTLY and UNSPECIFIED specs pass through unchanged.
        if(MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST){
            heightMeasureSpec = MeasureSpec.makeMeasureSpec((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,48,getContext().getResources().getDisplayMetrics()),MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec,heightMeasureSpec );
    }
}
