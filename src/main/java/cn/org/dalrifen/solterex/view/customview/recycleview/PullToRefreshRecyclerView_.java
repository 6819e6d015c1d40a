/*
 * Subclass of PullToRefreshRecyclerView that inflates its child layout and binds the inherited
 * recyclerView and swipeRefreshLayout fields through the AndroidAnnotations view-change API. Each
 * constructor registers the view as a listener on its own notifier. onFinishInflate then inflates
 * the layout once and fires that notifier, which calls onViewChanged to look up both children by
 * id. The create factories call onFinishInflate themselves, because a view built in code never
 * receives that call from a layout inflater.
 */
package cn.org.dalrifen.solterex.view.customview.recycleview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import cn.org.dalrifen.solterex.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PullToRefreshRecyclerView_ extends PullToRefreshRecyclerView
        implements HasViews, OnViewChangedListener {

  /**
   * Keeps a second onFinishInflate call from adding the child layout again.
   */
  private boolean inflated = false;

  private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

  public PullToRefreshRecyclerView_(Context context) {
    super(context);
    injectViews();
  }

  public PullToRefreshRecyclerView_(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    injectViews();
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast: the caller's target type decides T, so an id whose view has another type
    // fails with ClassCastException where the result is assigned.
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    recyclerView = (RecyclerView) hasViews.internalFindViewById(R.id.recycler_view);
    swipeRefreshLayout = (SwipeRefreshLayout) hasViews.internalFindViewById(R.id.all_swipe);
  }

  @Override
  public void onFinishInflate() {
    if (!inflated) {
      inflated = true;
      inflate(getContext(), R.layout.pulltorefreshrecyclerview, this);
      viewHelper.notifyViewChanged((HasViews) this);
    }
    super.onFinishInflate();
  }

  public static PullToRefreshRecyclerView create(Context context) {
    PullToRefreshRecyclerView_ view = new PullToRefreshRecyclerView_(context);
    view.onFinishInflate();
    return view;
  }

  public static PullToRefreshRecyclerView create(Context context, AttributeSet attributeSet) {
    PullToRefreshRecyclerView_ view = new PullToRefreshRecyclerView_(context, attributeSet);
    view.onFinishInflate();
    return view;
  }

  private void injectViews() {
    // Registration goes to whichever notifier is current, so this view's notifier is swapped in
    // only for the call and the previous one is put back, which keeps this listener off any outer
    // notifier.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewHelper);
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
}
