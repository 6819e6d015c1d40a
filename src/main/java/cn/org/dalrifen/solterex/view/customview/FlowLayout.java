/*
 * Places children left to right and wraps to a new line when the next child would pass the width
 * inside the padding. onMeasure measures every child, records in lineBreaks the index that starts
 * each new line, and counts in realChildCount the children that fit within maxLines. onLayout
 * relies on both values, so it must follow a measure pass to place children row by row.
 */
package cn.org.dalrifen.solterex.view.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;

import java.util.ArrayList;
import java.util.List;

public class FlowLayout extends ViewGroup {

    public int lineCount = 1;  //行数
    public List<Integer> lineBreaks = new ArrayList<>();// child index where each new line starts
    public int verticalSpacing;
    public int horizontalSpacing;
    /**
     * -1, the attribute default, means no line limit.
     */
    public int maxLines;
    public int realChildCount;
    public boolean stretchLines;

    public FlowLayout(Context context) {
        this(context,null);

    }
    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a=context.obtainStyledAttributes(attrs, R.styleable.FlowLayout);
        maxLines=a.getInt(2,-1);

        horizontalSpacing=a.getDimensionPixelOffset(4,0);
        verticalSpacing=a.getDimensionPixelOffset(3,0);
        stretchLines=a.getBoolean(5,true);
        a.recycle();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // onMeasure and onLayout both cast to MarginLayoutParams, so children must carry them;
        // children inflated from XML get them here.
        return new MarginLayoutParams(getContext(),attrs);
    }

    public int getRealChildCount() {
        return realChildCount;
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        int x,y,lineTop;
        int currentLine=0;
        x=getPaddingLeft();
        y=getPaddingTop();
        lineTop=y;
        for (int j = 0; j <getRealChildCount (); j++){
            // A child whose index is the next recorded break starts a new row: x returns to the
            // left padding and the row top sits verticalSpacing below the lowest bottom-margin
            // edge so far.
            if (currentLine<lineCount &&lineBreaks.size()>0&&currentLine<lineBreaks.size()&&j == lineBreaks.get(currentLine)) {
                currentLine++;
                x=getPaddingLeft();
                lineTop=y+verticalSpacing;
            }
            View childView =getChildAt(j);
            MarginLayoutParams mlp= (MarginLayoutParams)  childView.getLayoutParams();

            x+=mlp.leftMargin;
            int left = x;
            int top = lineTop + mlp.topMargin;
            int right = left + childView.getMeasuredWidth();
            int bottom = top + childView.getMeasuredHeight();
            childView.layout(left, top, right, bottom);

            x += childView.getMeasuredWidth();
            x += mlp.rightMargin;
            x += horizontalSpacing;
            y = Math.max(y, bottom + mlp.bottomMargin);

        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        lineBreaks.clear();
        lineCount=1;
        realChildCount=0;

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize =MeasureSpec.getSize(heightMeasureSpec);
        int widthFixed,heightFixed;
        widthFixed=widthMode==MeasureSpec.EXACTLY?1:0;//精准测量
        heightFixed=heightMode==MeasureSpec.EXACTLY?1:0;
        int maxEffiectiveWidth=widthSize-getPaddingLeft()-getPaddingRight();
        int widthFinnaly=0;
        int heightFinnal=0;
        //按子view 测量总宽高，计算换行，换行之前高度取最大值
        int linePassWidth=0;
        int lineMaxHeight=0;

        for (int i = 0; i <getChildCount() ; i++) {
            View child=getChildAt(i);
            measureChild(child,widthMeasureSpec,heightMeasureSpec);
            MarginLayoutParams mlp= (MarginLayoutParams) child.getLayoutParams();
            int childWidth=child.getMeasuredWidth()+mlp.leftMargin+mlp.rightMargin;
            int childHeight=child.getMeasuredHeight()+mlp.topMargin+mlp.bottomMargin;
            // Example: 100 px inside the padding, spacing 10, three children 40 wide. The second
            // gives 40 + 40 + 10 = 90 and stays; the third would reach 140, so a new line starts
            // at index 2. A child that starts a line adds no spacing, since the reset below sets
            // linePassWidth to its width alone.
            if(linePassWidth+childWidth+(i==0?0: horizontalSpacing)<=maxEffiectiveWidth){//合并一行
                linePassWidth+=childWidth+(i==0?0:horizontalSpacing);
                lineMaxHeight=Math.max(lineMaxHeight,childHeight);
            }else {
                lineCount++;
                // Past maxLines the loop stops, so later children are neither counted in
                // realChildCount nor laid out. The last kept line's height is added after the
                // loop.
                if (maxLines != -1 && lineCount > maxLines) {
                    lineCount = maxLines;
                    break;
                }
                lineBreaks.add(i);//换行位置标记
                widthFinnaly=Math.max(widthFinnaly,linePassWidth);
                heightFinnal+=lineMaxHeight;
                if(maxLines==-1||lineCount<=maxLines||stretchLines)
                    heightFinnal+=verticalSpacing;//未满行 可能竖向拉伸
                //换行重置控制量
                linePassWidth=childWidth;
                lineMaxHeight=childHeight;



            }
            realChildCount=i+1;
        }
        widthFinnaly=Math.max(widthFinnaly,linePassWidth);
        // With EXACTLY specs the given size wins. Otherwise width is the widest line and height
        // the summed line heights and spacings plus the last line, each plus padding.
        int width=widthFixed==0?widthFinnaly+getPaddingLeft()+getPaddingRight():widthSize;
        int height=heightFixed==0?heightFinnal+lineMaxHeight+getPaddingTop()+getPaddingBottom():heightSize;

        setMeasuredDimension(width,height);
    }
}
