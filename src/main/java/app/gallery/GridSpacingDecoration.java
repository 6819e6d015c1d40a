/*
 * Item decoration that spaces grid cells so the columns come out about equally wide. Each cell's
 * left and right insets are derived from its column, cells in the first row also get top spacing,
 * and every cell gets bottom spacing.
 */
package app.gallery;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
  public int spanCount;
  public int spacing;
  public boolean includeEdge;

  public GridSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
    this.spanCount = spanCount;
    this.spacing = spacing;
    this.includeEdge = includeEdge;
  }

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int itemPosition = parent.getChildAdapterPosition(view);
    // With spanCount 3 and spacing 30, includeEdge gives left/right 30/10, 20/20 and 10/30, so
    // outer edges and inner gaps are all 30. Without it the columns get 0/20, 10/10 and 20/0,
    // leaving only the 30 inner gaps. spanCount must be non-zero, and every item is assumed to
    // take one cell.
    int column = itemPosition % this.spanCount;
    if (this.includeEdge) {
      outRect.left = this.spacing - ((this.spacing * column) / this.spanCount);
      outRect.right = ((column + 1) * this.spacing) / this.spanCount;
      if (itemPosition < this.spanCount) {
        outRect.top = this.spacing;
      }
      outRect.bottom = this.spacing;
    } else {
      outRect.left = (this.spacing * column) / this.spanCount;
      outRect.right = this.spacing - (((column + 1) * this.spacing) / this.spanCount);
      if (itemPosition < this.spanCount) {
        outRect.top = this.spacing;
      }
      outRect.bottom = this.spacing;
    }
  }
}
