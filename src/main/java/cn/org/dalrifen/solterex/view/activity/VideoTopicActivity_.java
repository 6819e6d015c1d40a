/*
 * Launches and sets up the video topic list screen from an article topic bean passed as an extra.
 * IntentBuilder_ writes the bean under one key. onCreate reads it into the superclass field before
 * the superclass onCreate runs, then sets the layout. The layout call makes onViewChanged bind the
 * title bar and the pull-to-refresh list, then call afterViews. setIntent reads the extra again,
 * so the field follows any new intent.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ArticleTopicInfoBean;
import cn.org.dalrifen.solterex.view.customview.TitleBarView;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoTopicActivity_
  extends VideoTopicActivity
  implements HasViews, OnViewChangedListener
{
  public static final String M_INFO_BEAN_EXTRA = "mInfoBean";
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The instance's notifier is current only while init_ and super.onCreate run, so registering
    // in init_ attaches this activity to its own notifier, and loadExtras fills infoBean before
    // the superclass sees it.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // This call triggers view binding and afterViews, so titleBar and recyclerView are null until
    // it returns.
    setContentView(R.layout.act_video_topic);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {return (T)findViewById(id);}

  private void init_(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    loadExtras();
  }

  @Override
  public void setContentView(int layoutResID){super.setContentView(layoutResID);this.onViewChangedNotifier_.notifyViewChanged(this);}

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {super.setContentView(view, params);this.onViewChangedNotifier_.notifyViewChanged(this);}

  @Override
  public void setContentView(View view){super.setContentView(view);this.onViewChangedNotifier_.notifyViewChanged(this);}

  public static IntentBuilder_ intent(Context context){return new IntentBuilder_(context);}

  public static IntentBuilder_ intent(Fragment fragment){return new IntentBuilder_(fragment);}

  public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment){return new IntentBuilder_(supportFragment);}

  @Override
  public void onViewChanged(HasViews hasViews){this.titleBar = ((TitleBarView)hasViews.internalFindViewById(R.id.titleBar));this.recyclerView = ((PullToRefreshRecyclerView)hasViews.internalFindViewById(R.id.rv_list));afterViews();}

  private void loadExtras()
  {
    // infoBean is set only when the bundle exists and holds the key, so an intent without it
    // leaves infoBean at its prior value, which is null on first creation unless the superclass
    // sets it.
    Bundle extras = getIntent().getExtras();
    if ((extras != null) && 
      (extras.containsKey("mInfoBean")))
      this.infoBean = ((ArticleTopicInfoBean)extras.getParcelable("mInfoBean"));
  }

  @Override
  public void setIntent(Intent intent)
  {
    // The superclass stores the new intent first, so loadExtras, which reads getIntent, sees that
    // intent and not the old one.
    super.setIntent(intent);
    loadExtras();
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
  {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public IntentBuilder_(Context context)
    {
      super(context, VideoTopicActivity_.class);
    }

    public IntentBuilder_(Fragment fragment)
    {
      super(fragment.getActivity(), VideoTopicActivity_.class);
      this.fragment = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment supportFragment)
    {
      super(supportFragment.getActivity(), VideoTopicActivity_.class);
      this.supportFragment = supportFragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode)
    {
      if (this.supportFragment != null)
      {
        this.supportFragment.startActivityForResult(this.intent, requestCode);
      }
      else if (this.fragment != null)
      {
        this.fragment.startActivityForResult(this.intent, requestCode, this.lastOptions);
      }
      else if ((context instanceof Activity))
      {
        ActivityCompat.startActivityForResult((Activity)context, this.intent, requestCode, this.lastOptions);
      }
      else
      {
        context.startActivity(this.intent, this.lastOptions);
      }
      // The starter wraps the builder's context, which for the fragment constructors is the
      // fragment's activity.
      return new PostActivityStarter(context);
    }

    /**
     * The key written here must equal the one read in loadExtras and the M_INFO_BEAN_EXTRA
     * constant; otherwise the topic screen opens with no bean.
     */
    public IntentBuilder_ infoBean(ArticleTopicInfoBean infoBean)
    {
      return super.extra("mInfoBean", infoBean);
    }
  }
}
