/*
 * Connects the video player activity to its layout and provides a typed way to launch it. onCreate
 * registers this activity on its own view-change notifier, runs the superclass onCreate, then sets
 * the player layout. That layout call fires onViewChanged, which binds playerView and runs
 * initPlayer. The builder adds no extras of its own, so callers must put the path and file name
 * extras on the intent themselves.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.video.VideoPlayerView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class VideoPlayerActivity_ extends VideoPlayerActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Installing the instance's notifier only for init_ and super.onCreate makes the registration
    // in init_ attach this activity to its own notifier; the previous one is restored afterward.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // playerView stays null until this call, which is why the lifecycle methods of the superclass
    // check it for null.
    setContentView(R.layout.act_video_player);
  }

  @Override
  @SuppressWarnings("unchecked")
  public <T extends View> T internalFindViewById(int id) {return (T)findViewById(id);}

  private void init_(Bundle savedInstanceState) {OnViewChangedNotifier.registerOnViewChangedListener(this);}

  @Override
  public void setContentView(int layoutResID){super.setContentView(layoutResID);this.onViewChangedNotifier_.notifyViewChanged(this);}

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {super.setContentView(view, params);this.onViewChangedNotifier_.notifyViewChanged(this);}

  @Override
  public void setContentView(View view){super.setContentView(view);this.onViewChangedNotifier_.notifyViewChanged(this);}

  public static IntentBuilder_ intent(Context context){return new IntentBuilder_(context);}

  /**
   * The fragment overloads take their context from getActivity, so the fragment must be attached
   * when the builder is made.
   */
  public static IntentBuilder_ intent(Fragment fragment){return new IntentBuilder_(fragment);}

  public static IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment){return new IntentBuilder_(supportFragment);}

  @Override
  public void onViewChanged(HasViews hasViews){this.playerView = ((VideoPlayerView)hasViews.internalFindViewById(R.id.playerView));initPlayer();}

  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_>
  {
    private Fragment fragment;
    private android.support.v4.app.Fragment supportFragment;

    public IntentBuilder_(Context context)
    {
      super(context, VideoPlayerActivity_.class);
    }

    public IntentBuilder_(Fragment fragment)
    {
      super(fragment.getActivity(), VideoPlayerActivity_.class);
      this.fragment = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment supportFragment)
    {
      super(supportFragment.getActivity(), VideoPlayerActivity_.class);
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
      return new PostActivityStarter(context);
    }
  }
}
