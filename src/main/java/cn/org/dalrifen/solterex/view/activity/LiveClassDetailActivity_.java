/*
 * Binds the views of layout act_classroom_live_detail into fields inherited from
 * LiveClassDetailActivity, attaches click handlers, and provides a builder for intents that open
 * this screen. During onCreate, this instance's notifier is made the current one just long enough
 * to register the activity as its view-change listener. Every setContentView overload then fires
 * that notifier, which calls onViewChanged. That method looks up the views, routes four tappable
 * areas to onViewClicked and finally runs setupViews. IntentBuilder_ remembers which component
 * built it and starts the activity through that component.
 */
package cn.org.dalrifen.solterex.view.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.PagerSlidingTabStrip;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class LiveClassDetailActivity_ extends LiveClassDetailActivity implements HasViews, OnViewChangedListener {
  /**
   * Per-instance notifier: the listener registered in initInjection lands here, and each
   * setContentView override fires it.
   */
  private final OnViewChangedNotifier injector = new OnViewChangedNotifier();

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Unchecked cast: if the view type does not match, the ClassCastException surfaces at the
    // caller's assignment, not here.
    return ((T) findViewById(id));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier returns the notifier that was current before, so the registration in
    // initInjection targets this instance's injector; the previous one is put back after
    // super.onCreate.
    OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(injector);
    initInjection(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousInjector);
    // The layout is set only after super.onCreate, so the view fields are still null while the
    // superclass onCreate runs; they are filled when this call fires the notifier.
    setContentView(R.layout.act_classroom_live_detail);
  }

  private void initInjection(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener)this);
  }

  @Override
  public void setContentView(int layoutResID) {
    super.setContentView(layoutResID);
    // Calling any setContentView again repeats the whole binding: fields are looked up again,
    // listeners are reattached and setupViews runs again.
    injector.notifyViewChanged((HasViews)this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    super.setContentView(view, params);
    injector.notifyViewChanged((HasViews)this);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    injector.notifyViewChanged((HasViews)this);
  }

  /**
   * Builders from a Context, a framework Fragment or a support Fragment decide where a result is
   * delivered in startForResult.
   */
  public static IntentBuilder_ newIntentBuilder(Context context) {
    return new IntentBuilder_(context);
  }

  public static IntentBuilder_ newIntentBuilder(Fragment fragment) {
    return new IntentBuilder_(fragment);
  }

  public static IntentBuilder_ newIntentBuilder(android.support.v4.app.Fragment supportFragment) {
    return new IntentBuilder_(supportFragment);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each cast must match the view type in the layout; an id missing from the layout leaves its
    // field null without an exception.
    toolbarLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_main));
    fragmentContainer = ((FrameLayout) hasViews.internalFindViewById(R.id.fl_content));
    tabStrip = ((PagerSlidingTabStrip) hasViews.internalFindViewById(R.id.tabs));
    viewPager = ((ViewPager) hasViews.internalFindViewById(R.id.vp));
    actionLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_frag_container));
    questionText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_video_comment));
    signUpContainer = ((RelativeLayout) hasViews.internalFindViewById(R.id.rl_video_more));
    signUpText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_video_more));
    supportText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_video_approve));
    shareText = ((DSTextView) hasViews.internalFindViewById(R.id.tv_video_sharednum));
    bottomBar = ((LinearLayout) hasViews.internalFindViewById(R.id.ll_classroom_save_bottom));
    placeholderView = hasViews.internalFindViewById(R.id.v_divider);
    View view_rl_video_comment = hasViews.internalFindViewById(R.id.rl_video_comment);
    View view_rl_video_approve = hasViews.internalFindViewById(R.id.rl_video_approve);
    View view_rl_video_sharednum = hasViews.internalFindViewById(R.id.rl_video_sharednum);
    // The null checks let a layout without one of these ids skip that listener instead of
    // crashing; all four areas share the single onViewClicked handler, which receives the tapped
    // view.
    if (view_rl_video_comment != null) {
      view_rl_video_comment.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          LiveClassDetailActivity_.this.onViewClicked(view);
        }
      });
    }
    if (view_rl_video_approve != null) {
      view_rl_video_approve.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          LiveClassDetailActivity_.this.onViewClicked(view);
        }
      });
    }
    if (view_rl_video_sharednum != null) {
      view_rl_video_sharednum.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          LiveClassDetailActivity_.this.onViewClicked(view);
        }
      });
    }
    if (signUpContainer != null) {
      signUpContainer.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          LiveClassDetailActivity_.this.onViewClicked(view);
        }
      });
    }
    // setupViews runs last, so it can rely on every field and listener above being in place.
    setupViews();
  }

  public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {
    private android.support.v4.app.Fragment supportFragment;

    private Fragment fragment;

    public IntentBuilder_(Context context) {
      super(context, LiveClassDetailActivity_.class);
    }

    public IntentBuilder_(Fragment fragment) {
      // The fragment's host activity is the intent's context, and the fragment itself is kept so a
      // requested result comes back to it.
      super(fragment.getActivity(), LiveClassDetailActivity_.class);
      this.fragment = fragment;
    }

    public IntentBuilder_(android.support.v4.app.Fragment supportFragment) {
      super(supportFragment.getActivity(), LiveClassDetailActivity_.class);
      this.supportFragment = supportFragment;
    }

    @Override
    public PostActivityStarter startForResult(int requestCode) {
      // The launch path is chosen in a fixed order: support fragment first, then framework
      // fragment, then an Activity context, and otherwise a plain start. A builder made from an
      // application context, for example, falls through to startActivity, so the requestCode is
      // dropped and no result is delivered.
      if (supportFragment!= null){
        supportFragment.startActivityForResult(intent, requestCode);
      } else {
        if (fragment!= null) {
          fragment.startActivityForResult(intent, requestCode, lastOptions);
        } else {
          if (context instanceof Activity) {
            ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
          } else {
            context.startActivity(intent, lastOptions);
          }
        }
      }
      return new PostActivityStarter(context);
    }
  }
}
