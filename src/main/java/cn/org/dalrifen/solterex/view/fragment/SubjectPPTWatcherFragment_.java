/*
 * Subclasses SubjectPPTWatcherFragment to read its two arguments, supply the root view, bind ten
 * view fields and route six click listeners to the superclass handlers. onCreate installs a
 * private OnViewChangedNotifier, registers this fragment with it and injects mSubjectInfoBean and
 * mServerTime. onCreateView takes or inflates the watcher layout, and onViewCreated fires the
 * notifier, whose onViewChanged binds the views, attaches the listeners and calls initViews. The
 * viewNotCreate flag is false only between onCreateView and onDestroyView, and five overridden
 * methods call through only in that span, so redraw, retry, play-state and voice calls made
 * without a view are ignored.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.SubjectCountDownView;

import com.facebook.drawee.view.SimpleDraweeView;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubjectPPTWatcherFragment_
  extends SubjectPPTWatcherFragment
  implements HasViews, OnViewChangedListener
{
  /**
   * Argument keys; the literals in injectFragmentArguments and in the builder must match these.
   */
  public static final String M_SERVER_TIME_ARG = "mServerTime";
  public static final String M_SUBJECT_INFO_BEAN_ARG = "mSubjectInfoBean";
  /**
   * Null outside the view's lifetime, and internalFindViewById then returns null.
   */
  private View rootView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * Starts true; a redraw or listener call after onDestroyView sees true and does nothing.
   */
  private volatile boolean viewNotCreate = true;

  public static FragmentBuilder_ builder()
  {
    return new FragmentBuilder_();
  }

  /**
   * Must run while this instance's notifier is current, as onCreate arranges, for
   * notifyViewChanged to reach onViewChanged.
   */
  private void initFromBundle(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments();
  }

  @Override
  public <T extends View> T internalFindViewById(int id)
  {
    if (this.rootView_ == null)
      return null;
    return this.rootView_.findViewById(id);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Installed before initFromBundle so its registration targets this notifier; the previous one
    // is restored after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    initFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // Inflates the watcher layout, unattached, only when the superclass returns no view.
    this.rootView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (this.rootView_ == null)
      this.rootView_ = inflater.inflate(R.layout.frag_subject_ppt_watcher, container, false);
    this.viewNotCreate = false;
    return this.rootView_;
  }
  @Override
  public void onDestroyView() {
    // super.onDestroyView runs first, so its cleanup still sees the views; they are nulled and the
    // flag raised afterwards.
    super.onDestroyView();
    this.rootView_ = null;
    this.playIcon = null;
    this.videoPlayButton = null;
    this.fullscreenButton = null;
    this.voiceToggle = null;
    this.watcherContainer = null;
    this.pptImage = null;
    this.pptInfoBar = null;
    this.pageIndexText = null;
    this.retryLayout = null;
    this.countdownView = null;
    this.viewNotCreate = true;
  }
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) { super.onViewCreated(view, savedInstanceState);
    // Fired once rootView_ is set, so the lookups in onViewChanged search the new root.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // A missing id yields null; listeners are attached only to views that were found.
    this.playIcon = ((ImageView)hasViews.internalFindViewById(R.id.img_play_icon));
    this.videoPlayButton = ((ImageView)hasViews.internalFindViewById(R.id.app_video_play));
    this.fullscreenButton = ((ImageView)hasViews.internalFindViewById(R.id.img_fullscreen));
    this.voiceToggle = ((ImageView)hasViews.internalFindViewById(R.id.img_toggle_voice));
    this.watcherContainer = ((RelativeLayout)hasViews.internalFindViewById(R.id.rl_watcher_container));
    this.pptImage = ((SimpleDraweeView)hasViews.internalFindViewById(R.id.sdv_ppt));
    this.pptInfoBar = ((RelativeLayout)hasViews.internalFindViewById(R.id.bar_ppt_info));
    this.pageIndexText = ((DSTextView)hasViews.internalFindViewById(R.id.tv_index));
    this.retryLayout = ((RelativeLayout)hasViews.internalFindViewById(R.id.rl_retry_layout));
    this.countdownView = ((SubjectCountDownView)hasViews.internalFindViewById(R.id.view_countdown));
    if (this.videoPlayButton != null)
      this.videoPlayButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          SubjectPPTWatcherFragment_.this.onPlayToggleClicked();
        }
      });
    if (this.playIcon != null)
      this.playIcon.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          SubjectPPTWatcherFragment_.this.onPlayClicked();
        }
      });
    if (this.fullscreenButton != null)
      this.fullscreenButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          SubjectPPTWatcherFragment_.this.onFullscreenClicked();
        }
      });
    if (this.pptImage != null)
      this.pptImage.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          SubjectPPTWatcherFragment_.this.onPPTImageClicked();
        }
      });
    if (this.retryLayout != null)
      this.retryLayout.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          SubjectPPTWatcherFragment_.this.onRetryClicked();
        }
      });
    if (this.voiceToggle != null)
      this.voiceToggle.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          SubjectPPTWatcherFragment_.this.onVoiceClicked();
        }
      });
    // initViews runs last because it uses the bound fields, such as watcherContainer and pptImage.
    initViews();
  }

  @Override
  public void hideRetryLayout()
  {
    // Ignored without a view, since the superclass body writes to view fields that are null then.
    if (!this.viewNotCreate)
      super.hideRetryLayout();
  }

  @Override
  public void showRetryLayout()
  {
    if (!this.viewNotCreate)
      super.showRetryLayout();
  }

  @Override
  public void switchPlayImage(boolean playing)
  {
    if (!this.viewNotCreate)
      super.switchPlayImage(playing);
  }

  @Override
  protected void updatePptView()
  {
    // Also guards the delayed redraws that push events post.
    if (!this.viewNotCreate)
      super.updatePptView();
  }

  @Override
  void onVoiceClicked()
  {
    if (!this.viewNotCreate)
      super.onVoiceClicked();
  }

  /**
   * Each value is read only when its key is present; a missing key leaves the field as it was,
   * which for serverTime on a fresh instance is 0.
   */
  private void injectFragmentArguments()
  {
    Bundle arguments = getArguments();
    if (arguments != null)
    {
      if (arguments.containsKey("mSubjectInfoBean"))
        this.subjectInfo = ((SubjectInfoBean)arguments.getParcelable("mSubjectInfoBean"));
      if (arguments.containsKey("mServerTime"))
        this.serverTime = arguments.getLong("mServerTime");
    }
  }

  /**
   * Fluent builder: chain withServerTime and withSubjectInfoBean, then build returns a new
   * instance carrying the bundle.
   */
  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SubjectPPTWatcherFragment>
  {
    @Override
    public SubjectPPTWatcherFragment build()
    {
      SubjectPPTWatcherFragment_ fragment = new SubjectPPTWatcherFragment_();
      fragment.setArguments(this.args);
      return fragment;
    }

    public FragmentBuilder_ withServerTime(long serverTime)
    {
      // putLong matches the getLong in injectFragmentArguments; if it is omitted serverTime stays
      // 0, so a positive startTime of 60 starts a 60000 ms countdown.
      this.args.putLong("mServerTime", serverTime);
      return this;
    }

    public FragmentBuilder_ withSubjectInfoBean(SubjectInfoBean subjectInfoBean)
    {
      this.args.putParcelable("mSubjectInfoBean", subjectInfoBean);
      return this;
    }
  }
}
