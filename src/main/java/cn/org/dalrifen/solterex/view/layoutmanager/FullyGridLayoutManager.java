/*
 * Grid layout manager that measures itself to the full size of all items instead of only the
 * visible area. onMeasure calls measureItemAt for each position, which measures the view for
 * adapter position 0 into childSize. It sums those sizes per row or per column, depending on
 * orientation. A dimension the parent gives as EXACTLY replaces its sum. extraPadding from the
 * four-argument constructor is then added to the height, and the result is both stored in the
 * measured fields and passed to setMeasuredDimension.
 */
package cn.org.dalrifen.solterex.view.layoutmanager;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

public class FullyGridLayoutManager extends GridLayoutManager {
   public  int     measuredWidth   = 0;
    public  int     measuredHeight  = 0;
    /**
     * Padding per row multiplied by the row count; it stays 0 unless the four-argument constructor
     * is used.
     */
    public  int     extraPadding    = 0;
    /**
     * Scratch buffer that every measureItemAt call overwrites: [0] is width plus horizontal
     * margins, [1] is height plus vertical margins.
     */
    public  int[]   childSize       = new int [2];

   public FullyGridLayoutManager(Context context, int spanCount) {
       super(context,spanCount);
   }

    public FullyGridLayoutManager(Context context, int spanCount, int count, int padding) {
        this(context, spanCount);
        // Ceiling division to count rows: 7 items over 3 spans gives 2, and the remainder adds 1
        // for 3 rows, so padding 10 yields extraPadding 30.
        int newCount = count / spanCount;
        if( count % spanCount != 0) {
            newCount++;
        }
        extraPadding = padding * newCount;

    }
    public FullyGridLayoutManager(Context  context,int spanCount,int orientation ,boolean reverseLayout)
    {
        super(context, spanCount, orientation, reverseLayout);
    }

    public int      getMeasuredHeight(){ return     measuredHeight; }
    public int      getMeasuredWidth(){ return      measuredWidth; }

    // Always measures the first item view as a sample for every position
    public final void    measureItemAt(final  RecyclerView.Recycler   recycler, final int position, final int widthSpec, final int heightSpec, final int[] result ) {
        // For a position past the item count, result keeps whatever values it held before.
        if( position >= getItemCount()) {
            return;
        }

        // An IndexOutOfBoundsException from the recycler is swallowed, and result then keeps its
        // previous values.
        try {
            View view =  recycler.getViewForPosition(0);
            if (view != null) {
                final RecyclerView.LayoutParams p = (RecyclerView.LayoutParams) view.getLayoutParams();
                // Child specs subtract the manager's own padding and honour the item's
                // layout-param width and height.
                final int childWidthSpec  = ViewGroup.getChildMeasureSpec(widthSpec, getPaddingLeft() + getPaddingRight(), p.width);
                final int childHeightSpec = ViewGroup.getChildMeasureSpec(heightSpec, getPaddingTop() + getPaddingBottom(), p.height);
                view.measure(childWidthSpec, childHeightSpec);
                result[0] = view.getMeasuredWidth() + p.leftMargin + p.rightMargin;
                result[1] = view.getMeasuredHeight() + p.bottomMargin + p.topMargin;
                // The sampled view goes back to the recycler so that layout can reuse it.
                recycler.recycleView(view);
            }
        } catch (IndexOutOfBoundsException e) {
        }


    }

    public void    setMeasuredHeight(final int value){ measuredHeight   = value; }
    public void    setMeasuredWidth (final int   value){ measuredWidth    = value;}

    @Override
    public void  onMeasure(final RecyclerView.Recycler               recycler,
                    final RecyclerView.State                  state,
                    final int                                 widthSpec,
                    final int                                 heightSpec) {

        final int   widthMode  = View.MeasureSpec.getMode(widthSpec);
        final int   heightMode = View.MeasureSpec.getMode(heightSpec);
        final int   widthSize  = View.MeasureSpec.getSize(widthSpec);
        final int   heightSize = View.MeasureSpec.getSize(heightSpec);

        int         sumWidth   = 0;
        int         sumHeight  = 0;

        final int   count           = getItemCount();
        final int   countHorizontal = getSpanCount();

        // Example, vertical: 5 items, span 2, each 100x40. Rows start at i 0, 2 and 4, so the
        // height is 120 and the width is 100 times 2, which is 200.
        for(int i=0; i<count; ++i){
            measureItemAt(recycler,
                    i,
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(i, View.MeasureSpec.UNSPECIFIED),
                    childSize);
            if ( this.getOrientation() == GridLayoutManager.VERTICAL ){
                // In vertical grids, one item height is counted per row, on the first column. The
                // width is item 0's width times the span count.
                if ( i % countHorizontal == 0)
                    sumHeight += childSize[1];
                if ( i == 0)
                    sumWidth  = childSize[0] * countHorizontal;
            } else {
                // Horizontal grids mirror this: one width per column and item 0's height.
                if ( i  % countHorizontal == 0)
                    sumWidth  += childSize[0];
                if ( i == 0)
                    sumHeight = childSize[1];
            }
        }

        // Only an EXACTLY mode replaces a sum; AT_MOST does not clamp it.
        sumWidth  = (widthMode  == View.MeasureSpec.EXACTLY)  ?   widthSize  : sumWidth;
        sumHeight = (heightMode == View.MeasureSpec.EXACTLY)  ?   heightSize : sumHeight;

        // extraPadding is added even when the height came from an EXACTLY spec.
        sumHeight += extraPadding;
        setMeasuredHeight(sumHeight);
        setMeasuredWidth(sumWidth);

        setMeasuredDimension(sumWidth, sumHeight);
    }


}
