package snap;

import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

/**
 * Snap helper that aligns items to one gravity edge. Only LinearLayoutManager layouts ever produce
 * a snap view or a snap position.
 */
public class GravitySnapHelper extends LinearSnapHelper {

  public interface OnSnapPositionListener {

    // The current snapped position.
    void onSnapPositionChanged(int position);
  }

  public int gravity;

  public boolean reverseLayout;

  public boolean lastItemSnapEnabled;

  public boolean hasSnapView;

  public OnSnapPositionListener snapListener;

  public OrientationHelper verticalHelper;
  public OrientationHelper horizontalHelper;

  public RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      super.onScrollStateChanged(recyclerView, newState);

      // A new fling clears the flag, so the listener fires only if findSnapView found a view after
      // the latest SETTLING state.
      if (newState==RecyclerView.SCROLL_STATE_SETTLING) {
        hasSnapView = false;
      }

      // Reports at most once per idle state, then clears the flag so repeated idle callbacks stay
      // silent.
      if (newState==RecyclerView.SCROLL_STATE_IDLE && hasSnapView && snapListener!=null) {
        int position = getSnapPosition(recyclerView);
        if (position!=RecyclerView.NO_POSITION) {
          snapListener.onSnapPositionChanged(position);
        }
        hasSnapView = false;
      }
    }
  };

  /**
   * Default constructor. Here, the {@link #lastItemSnapEnabled} is set to false.
   */
  public GravitySnapHelper(int gravity) {
    this(gravity, false, null);
  }

  /**
   * @param gravity             The Gravity where our view has to be snapped into.
   * @param lastItemSnapEnabled Set this to true, if need the last item should snap into full
   *                            visibility or it's gravity position
   */
  public GravitySnapHelper(int gravity, boolean lastItemSnapEnabled) {
    this(gravity, lastItemSnapEnabled, null);
  }

  /**
   * @param gravity             The Gravity where our view has to be snapped into.
   * @param lastItemSnapEnabled Set this to true, if need the last item should snap into full
   *                            visibility or it's gravity position
   * @param snapListener        Listens for the snap position changes.
   */
  public GravitySnapHelper(int gravity, boolean lastItemSnapEnabled,
                           OnSnapPositionListener snapListener) {
    // Only the four single constants are accepted. Combined values and Gravity.LEFT or RIGHT
    // throw.
    if (gravity!=Gravity.START && gravity!=Gravity.END && gravity!=Gravity.BOTTOM
        && gravity!=Gravity.TOP) {
      throw new IllegalArgumentException(
              "Invalid gravity value. Use START | END | BOTTOM | TOP constants");
    }
    this.snapListener = snapListener;
    this.gravity = gravity;
    this.lastItemSnapEnabled = lastItemSnapEnabled;
  }

  @Override
  public void attachToRecyclerView(@Nullable RecyclerView recyclerView) throws IllegalStateException {
    if (recyclerView!=null) {

      // For START or END the reverse flag is read from a boolean resource
      if (gravity==Gravity.START || gravity==Gravity.END) {
        // The flag is read only for START and END. For TOP and BOTTOM it keeps its current value,
        // false by default.
        reverseLayout = recyclerView.getContext()
                                    .getResources()
                                    .getBoolean(2131034120);
      }
      // The scroll listener is added only when a listener exists at attach time, so a listener
      // assigned later is never called.
      if (snapListener!=null) {
        recyclerView.addOnScrollListener(scrollListener);
      }
    }
    super.attachToRecyclerView(recyclerView);
  }


  @Override
  public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager,
                                            @NonNull View targetView) {
    int[] out = new int[2];

    // Each axis gets a distance only when its check passes and stays 0 otherwise. false is passed
    // so reverseLayout can swap the start and end calculations.
    if (layoutManager.canScrollHorizontally()) {
      if (gravity==Gravity.START) {
        out[0] = distanceToStart(
                targetView, getHorizontalHelper(layoutManager),
                false);
      } else {
        out[0] = distanceToEnd(
                targetView, getHorizontalHelper(layoutManager), false);
      }
    } else {
      out[0] = 0;
    }

    if (layoutManager.canScrollVertically()) {
      if (gravity==Gravity.TOP) {
        out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager), false);
      } else {
        out[1] = distanceToEnd(targetView, getVerticalHelper(layoutManager), false);
      }
    } else {
      out[1] = 0;
    }
    return out;
  }

  @Override
  public View findSnapView(RecyclerView.LayoutManager layoutManager) {
    View snapView = null;
    if (layoutManager instanceof LinearLayoutManager) {
      if (gravity==Gravity.TOP) {
        snapView = findStartView(
                layoutManager, getVerticalHelper(layoutManager));
      } else if (gravity==Gravity.BOTTOM) {
        snapView = findEndView(
                layoutManager, getVerticalHelper(layoutManager));
      } else if (gravity==Gravity.START) {
        snapView = findStartView(
                layoutManager, getHorizontalHelper(layoutManager));
      } else if (gravity==Gravity.END) {
        snapView = findEndView(
                layoutManager, getHorizontalHelper(layoutManager));
      }
    }

    // This flag is the only signal the scroll listener uses to decide whether to report.
    hasSnapView = (snapView!=null);

    return snapView;
  }

  /**
   * The helper is cached on first use, so later calls ignore a different layout manager. Call
   * detach and reset if the layout manager changes.
   */
  public final OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
    if (horizontalHelper==null) {
      horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
    }
    return horizontalHelper;
  }

  public final OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
    if (verticalHelper==null) {
      verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
    }
    return verticalHelper;
  }

  /**
   * Calculates the distance from the view's end edge to the end of the container; with
   * {@link #reverseLayout} the start side is measured instead.
   */
  public final int distanceToEnd(View targetView, OrientationHelper helper, boolean fromStart) {
    // The boolean flag bounds the recursion. With reverseLayout, distanceToEnd(false) calls
    // distanceToStart(true), which computes directly, so the depth is at most one.
    if (reverseLayout && !fromStart) {
      return distanceToStart(targetView, helper, true);
    } else {
      return helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
    }
  }

  /**
   * Calculates the distance from the view's start edge to the start of the container; with
   * {@link #reverseLayout} the end side is measured instead.
   */
  public final int distanceToStart(View targetView, OrientationHelper helper, boolean fromEnd) {
    if (reverseLayout && !fromEnd) {
      return distanceToEnd(targetView, helper, true);
    } else {
      return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }
  }

  /**
   * Whether or not the last item (end) of the RecyclerView should snap completely into view,
   * or snap into its
   * gravity position.
   */
  public void setLastItemSnapEnabled(boolean lastItemSnapEnabled) {
    this.lastItemSnapEnabled = lastItemSnapEnabled;
  }

  public final View findEndView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
    if (layoutManager instanceof LinearLayoutManager) {
      int lastChild = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

      if (lastChild==RecyclerView.NO_POSITION) {
        return null;
      }
      View child = layoutManager.findViewByPosition(lastChild);

      float visibilityPercentage;

      if (reverseLayout) {
        // A zero divisor gives Infinity or NaN in float division rather than an exception. NaN
        // never exceeds the threshold.
        visibilityPercentage = (float) helper.getDecoratedEnd(child) / (float) helper.getDecoratedMeasurement(child);
      } else {
        visibilityPercentage = (float) (helper.getTotalSpace()
                                        - helper.getDecoratedStart(child)) / (float) helper.getDecoratedMeasurement(child);
      }

      float half = 0.5f;

      // At the edge of the list the child is returned only when lastItemSnapEnabled is set
      boolean isLastItem = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition()==0;
      // Away from the edge, the child wins only when the ratio exceeds 0.5. At the edge it is
      // returned only with lastItemSnapEnabled, and otherwise null means no snap.
      if ((visibilityPercentage > half && !isLastItem) || (lastItemSnapEnabled && isLastItem)) {
        return child;
      } else if (!isLastItem) {
        // Falls back to the neighbouring index when the child is not more than half.
        return layoutManager.findViewByPosition(lastChild - 1);
      } else {
        return null;
      }
    }
    return null;
  }

  public final View findStartView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
    if (layoutManager instanceof LinearLayoutManager) {
      int firstChild = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();

      if (firstChild==RecyclerView.NO_POSITION) {
        return null;
      }

      View child = layoutManager.findViewByPosition(firstChild);

      float visibilityPercentage;

      if (reverseLayout) {
        visibilityPercentage = (float) (helper.getTotalSpace()
                                        - helper.getDecoratedStart(child)) / (float) helper.getDecoratedMeasurement(child);
      } else {
        visibilityPercentage = (float) helper.getDecoratedEnd(child) / (float) helper.getDecoratedMeasurement(child);
      }

      float half = 0.5f;

      // At the end of the list the child is returned only when lastItemSnapEnabled is set
      boolean isLastItem =
              ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition()==layoutManager.getItemCount() - 1;

      if ((visibilityPercentage > half && !isLastItem) || (lastItemSnapEnabled && isLastItem)) {
        return child;
      } else if (!isLastItem) {
        // Mirrors findEndView, stepping to the next index instead of the previous one.
        return layoutManager.findViewByPosition(firstChild + 1);
      } else {
        return null;
      }
    }
    return null;
  }

  /**
   * START and TOP report one end of the layout, END and BOTTOM the other. Anything else gives
   * NO_POSITION.
   */
  public int getSnapPosition(RecyclerView recyclerView) {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager!=null && layoutManager instanceof LinearLayoutManager) {
      if (gravity==Gravity.START || gravity==Gravity.TOP) {
        return ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
      } else if (gravity==Gravity.END || gravity==Gravity.BOTTOM) {
        return ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
      }
    }
    return RecyclerView.NO_POSITION;
  }
}
