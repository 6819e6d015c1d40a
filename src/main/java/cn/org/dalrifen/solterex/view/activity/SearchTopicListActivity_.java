/*
 * Prepares the topic search screen in the same sequence: register on its own notifier and inject
 * the keywords extra before the base onCreate, then inflate act_list. Fired by setContentView,
 * onViewChanged binds the title and list views and calls afterViews; no click or text listeners
 * are attached here. IntentBuilder_ writes the keywords extra and launches from a context or
 * either fragment type.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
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

public final class SearchTopicListActivity_ extends SearchTopicListActivity
  implements HasViews, OnViewChangedListener
{
  /**
   * The literal "keywords" is repeated in injectExtras_ and the builder, so the key must be
   * changed in all three places.
   */
  public static final String KEYWORDS_EXTRA = "keywords";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  private void init_(Bundle paramBundle)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    // Runs before super.onCreate, so keywords is set by the time the base onCreate runs; a missing
    // extra leaves the field unchanged.
    injectExtras_();
  }

  private void injectExtras_()
  {
    Bundle localBundle = getIntent().getExtras();
    if ((localBundle != null) && (localBundle.containsKey("keywords")))
      this.keywords = localBundle.getString("keywords");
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
    // The previous notifier is saved here and restored after the base onCreate, confining
    // registration to this instance's notifier.
    OnViewChangedNotifier localOnViewChangedNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(paramBundle);
    super.onCreate(paramBundle);
    OnViewChangedNotifier.replaceNotifier(localOnViewChangedNotifier);
    // act_list must provide search_title and recyclerView; a missing id leaves its field null when
    // afterViews runs.
    setContentView(R.layout.act_list);
  }

  @Override
  public void onViewChanged(HasViews paramHasViews)
  {
    this.titleBar = ((BaseTitleView)paramHasViews.internalFindViewById(R.id.search_title));
    this.recyclerView = ((PullToRefreshRecyclerView)paramHasViews.internalFindViewById(R.id.recyclerView));
    // Runs only after both fields are bound, and again after any later setContentView call.
    afterViews();
  }

  @Override
  public void setContentView(int paramInt)
  {
    super.setContentView(paramInt);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setIntent(Intent paramIntent)
  {
    super.setIntent(paramIntent);
    // Refreshes keywords from the new intent without re-binding views or calling afterViews.
    injectExtras_();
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

    public IntentBuilder_(Context paramContext)
    {
      super(paramContext, SearchTopicListActivity_.class);
    }

    public IntentBuilder_(android.app.Fragment paramFragment)
    {
      super(paramFragment.getActivity(), SearchTopicListActivity_.class);
      this.fragment_ = paramFragment;
    }

    public IntentBuilder_(androidx.fragment.app.Fragment paramFragment)
    {
      super(paramFragment.getActivity(), SearchTopicListActivity_.class);
      this.supportFragment_ = paramFragment;
    }

    public IntentBuilder_ keywords(String paramString)
    {
      return super.extra("keywords", paramString);
    }

    /**
     * Support fragment first, then platform fragment, then an Activity context; only the
     * plain-context branch loses the request code.
     */
    @Override
    public PostActivityStarter startForResult(int paramInt)
    {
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
