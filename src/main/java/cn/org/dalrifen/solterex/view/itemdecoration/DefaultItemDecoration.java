/*
 * Puts a divider drawable under RecyclerView children: getItemOffsets reserves the divider's
 * intrinsic height below each item, and onDraw paints the divider into that gap. With includeLast
 * false the last adapter position gets no gap, and onDraw skips the last attached child. The
 * divider is inset by paddingLeft and widened by paddingRight, and the strip left of the inset is
 * filled with paint, which is transparent until setPaintColor changes it.
 */
package cn.org.dalrifen.solterex.view.itemdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import android.support.v7.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;

public class DefaultItemDecoration extends RecyclerView.ItemDecoration {

  private Paint paint;
  private Drawable background;

  private Drawable divider;
  private boolean includeLast = true;
  private int paddingLeft = 0;
  private int paddingRight = 0;
  private int paddingTop = 0;
  private Context context;

  public DefaultItemDecoration(Context context, boolean includeLast) {
    this(context, R.drawable.default_divider_bg, includeLast);
  }

  /**
   * Loads the default divider resource, then stores the given drawable in background, leaving the
   * divider unchanged.
   */
  public DefaultItemDecoration(Context context, Drawable background, boolean includeLast) {
    this(context, R.drawable.default_divider_bg, includeLast);
    this.background = background;
  }

  /**
   * The divider's intrinsic height sets both the gap reserved per item and the drawn thickness.
   */
  public DefaultItemDecoration(Context context, int resId, boolean includeLast) {
    divider = context.getResources().getDrawable(resId);
    this.context = context;
    this.includeLast = includeLast;
    paint = new Paint();
    paint.setAntiAlias(true);
    paint.setStyle(Paint.Style.FILL);
    paint.setColor(context.getResources().getColor(R.color.transparent));
  }

  public int getPaddingLeft() {
    return paddingLeft;
  }

  public void setPaddingLeft(int paddingLeft) {
    this.paddingLeft = paddingLeft;
  }

  public int getPaddingRight() {
    return paddingRight;
  }

  public void setPaddingRight(int paddingRight) {
    this.paddingRight = paddingRight;
  }

  public void setPaintColor(int color) {
    paint.setColor(color);
  }

  public void setPaddingTop(int paddingTop) {
    this.paddingTop = paddingTop;
  }

  @Override
  public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state) {

    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
    int pos = lp.getViewLayoutPosition();
    // Requires an attached adapter; count is used only to find the last position.
    int count = parent.getAdapter().getItemCount();
    if (includeLast) {
      outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    } else {
      // For example, with 5 items positions 0 to 3 get the divider gap and position 4 gets none.
      if (pos != count - 1) {
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
      } else {
        outRect.set(0, 0, 0, 0);
      }
    }
  }

  @Override
  public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent,
      @NonNull RecyclerView.State state) {
    final int left = parent.getPaddingLeft();
    final int right = parent.getWidth() - parent.getPaddingRight();

    // Counts attached children in layout order, so with includeLast false the child at the last
    // index is skipped, whatever its adapter position.
    final int childCount = includeLast ? parent.getChildCount() : parent.getChildCount() - 1;
    for (int i = 0; i < childCount; i++) {
      final View child = parent.getChildAt(i);
      final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
      // Starts below the child's bottom margin, inside the gap getItemOffsets reserved.
      final int top = child.getBottom() + params.bottomMargin;
      final int bottom = top + divider.getIntrinsicHeight();
      // The fill strip begins lineLeft past the parent's left padding and spans paddingLeft
      // pixels, covering the area the inset divider leaves empty.
      int lineLeft = parent.getVerticalScrollbarWidth();
      divider.setBounds(left + paddingLeft, top, right + paddingRight, bottom);
      divider.draw(c);
      // 用画笔填充分割线左侧的留白区域
      c.drawRect(left + lineLeft, top, left + lineLeft + paddingLeft, bottom, paint);
    }
  }
}
