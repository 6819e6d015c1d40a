/*
 * Prepares the video search screen: it registers this activity on its own view-change notifier
 * around the base onCreate, then inflates activity_search_article_list. The overridden
 * setContentView fires onViewChanged, which binds the title bar and list and then calls
 * afterViews. The screen reads no intent extras, so IntentBuilder_ offers only the inherited
 * options plus a launcher choice.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SearchVideoListActivity_ extends SearchVideoListActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  /**
   * Only registers for view changes; there are no extras to inject, and setIntent is not
   * overridden, so a new intent changes no field.
   */
  private void init_(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  public static IntentBuilder_ intent(Context paramContext)
  {
    return new IntentBuilder_(paramContext);
  }

  @Override
  public <T extends View> T internalFindViewById(int paramInt)
  {
    return findViewById(paramInt);
  }

  @Override
  public void onCreate(Bundle paramBundle)
  {
    // The swap makes registerOnViewChangedListener in init_ attach to this instance's notifier;
    // the old notifier comes back after super.onCreate.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // Reuses the article-list layout; the title is bound through title_bar_search, and views do
    // not exist until this call returns.
    setContentView(R.layout.activity_search_article_list);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    // A missing id leaves its field null, since the lookup goes straight to findViewById.
    this.titleBar = ((BaseTitleView)paramHasViews.internalFindViewById(R.id.title_bar_search));
    this.recyclerView = ((PullToRefreshRecyclerView)paramHasViews.internalFindViewById(R.id.recyclerView));
    // Called after titleBar and recyclerView are set, so it can use both.
    afterViews();
  }

  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static IntentBuilder_ intent(Fragment paramFragment)
  {
    return new IntentBuilder_(paramFragment);
  }

  public static IntentBuilder_ intent(androidx.fragment.app.Fragment paramFragment)
  {
    return new IntentBuilder_(paramFragment);
  }

  @Override
  public void setContentView(View paramView, ViewGroup.LayoutParams paramLayoutParams)
  {
    super.setContentView(paramView, paramLayoutParams);
    // Every setContentView overload fires the notifier, so replacing the content view rebinds both
    // fields and calls afterViews again.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View paramView)
  {
    super.setContentView(paramView);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
  {
    private Fragment fragment_;
    private androidx.fragment.app.Fragment supportFragment_;

    /**
     * The context constructor leaves both fragment fields null, so startForResult falls through to
     * the context branches.
     */
    public IntentBuilder_(Context paramContext)
    {
      super(paramContext, SearchVideoListActivity_.class);
    }

    public IntentBuilder_(android.app.Fragment paramFragment)
    {
      super(paramFragment.getActivity(), SearchVideoListActivity_.class);
      this.fragment_ = paramFragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment paramFragment)
    {
      super(paramFragment.getActivity(), SearchVideoListActivity_.class);
      this.supportFragment_ = paramFragment;
    }

    @Override
    public PostActivityStarter startForResult(int paramInt)
    {
      // Launch order: support fragment, platform fragment, Activity context, plain context; the
      // plain-context branch calls startActivity and drops the request code, so no result comes
      // back.
      if (this.supportFragment_ != null)
      {
        this.supportFragment_.startActivityForResult(this.intent, paramInt);
      }
      else if (this.fragment_ != null)
      {
        this.fragment_.startActivityForResult(this.intent, paramInt, this.lastOptions);
      }
      else if ((this.context instanceof Activity))
      {
        Activity localActivity = (Activity)this.context;
        ActivityCompat.startActivityForResult(localActivity, this.intent, paramInt, this.lastOptions);
      }
      else
      {
        this.context.startActivity(this.intent, this.lastOptions);
      }
      return new PostActivityStarter(this.context);
    }
  }
}
