/*
 * Subclasses SubjectPPTPusherFragment to supply its argument, root view and view references, and
 * to route clicks to its handlers. onCreate installs a private OnViewChangedNotifier, registers
 * this fragment with it and reads the mSubjectInfoBean argument. onCreateView takes or inflates
 * the root, and onViewCreated then fires the notifier, so onViewChanged looks up each view under
 * the root, attaches click listeners and calls initViews. The viewNotCreateForPusher flag is false
 * only between onCreateView and onDestroyView, and the three overridden click handlers do nothing
 * outside that span.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.VideoHintLayout;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubjectPPTPusherFragment_
  extends SubjectPPTPusherFragment
  implements HasViews, OnViewChangedListener
{
  /**
   * Bundle key for the subject info; the builder writes and reload reads the same literal, so all
   * three must stay equal.
   */
  public static final String M_SUBJECT_INFO_BEAN_ARG = "mSubjectInfoBean";
  /**
   * Root from onCreateView; it is null before that and after onDestroyView, and
   * internalFindViewById then returns null for every id.
   */
  private View rootView_;
  /**
   * Owned by this instance; onCreate installs it so the registration in initFromBundle lands here,
   * and onViewCreated fires it.
   */
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * True from construction until onCreateView and again after onDestroyView; volatile so a read on
   * another thread sees the latest lifecycle state.
   */
  private volatile boolean viewNotCreateForPusher;

  public SubjectPPTPusherFragment_()
  {
    this.viewNotCreateForPusher = true;
  }

  public static FragmentBuilder_ builder()
  {
    return new FragmentBuilder_();
  }

  /**
   * Must run while this instance's notifier is the current one, which onCreate arranges; this
   * registration is what later lets notifyViewChanged reach onViewChanged.
   */
  private void initFromBundle(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    reload();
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
    // Swap in this instance's notifier first so the static registration in initFromBundle targets
    // it, then put the previous notifier back after super.onCreate.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    initFromBundle(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    // A view from the superclass takes priority; only a null result inflates the pusher layout,
    // unattached, because the fragment manager adds the returned view to the container itself.
    this.rootView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (this.rootView_ == null)
      this.rootView_ = inflater.inflate(R.layout.frag_subject_ppt_pusher, container, false);
    // From here on the guarded click handlers pass through to the superclass.
    this.viewNotCreateForPusher = false;
    return this.rootView_;
  }
  @Override
  public void onDestroyView() {
    // Views are released only after the superclass has finished its own teardown, so it can still
    // use them there.
    super.onDestroyView();
    this.rootView_ = null;
    this.viewPager = null;
    this.controlBar = null;
    this.bottomBar = null;
    this.pageNumberText = null;
    this.backwardButton = null;
    this.forwardButton = null;
    this.emptyHintLayout = null;
    this.topBar = null;
    this.voiceToggle = null;
    this.pageFlagLayout = null;
    // Back to true so clicks arriving after teardown are ignored by the guarded handlers.
    this.viewNotCreateForPusher = true;
  }
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) { super.onViewCreated(view, savedInstanceState);
    // Fired after super.onViewCreated, when rootView_ is already set, so the lookups in
    // onViewChanged search the new root.
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // A lookup returns null when the id is missing from the layout, so the listeners below are
    // attached only to views that were found.
    this.viewPager = ((ViewPager)hasViews.internalFindViewById(R.id.vp_ppt));
    this.controlBar = ((RelativeLayout)hasViews.internalFindViewById(R.id.fl_living_container));
    this.bottomBar = ((RelativeLayout)hasViews.internalFindViewById(R.id.bar_ppt_info));
    this.pageNumberText = ((DSTextView)hasViews.internalFindViewById(R.id.tv_index));
    this.backwardButton = ((ImageView)hasViews.internalFindViewById(R.id.img_left_arrow));
    this.forwardButton = ((ImageView)hasViews.internalFindViewById(R.id.img_right_arrow));
    this.emptyHintLayout = ((VideoHintLayout)hasViews.internalFindViewById(R.id.hint_view));
    this.topBar = ((LinearLayout)hasViews.internalFindViewById(R.id.ll_scan_operate_ppt));
    this.voiceToggle = ((ImageView)hasViews.internalFindViewById(R.id.img_toggle_voice));
    this.pageFlagLayout = ((RelativeLayout)hasViews.internalFindViewById(R.id.rl_cancel_page));
    // Kept local because the fullscreen view is needed only to attach its click listener.
    View fullscreenView = hasViews.internalFindViewById(R.id.img_fullscreen);
    if (this.pageFlagLayout != null)
      this.pageFlagLayout.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          SubjectPPTPusherFragment_.this.onCancelOperate();
        }
      });
    if (fullscreenView != null)
      fullscreenView.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          SubjectPPTPusherFragment_.this.onFullscreenClicked();
        }
      });
    if (this.backwardButton != null)
      this.backwardButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          SubjectPPTPusherFragment_.this.onBackwardClicked();
        }
      });
    if (this.forwardButton != null)
      this.forwardButton.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          SubjectPPTPusherFragment_.this.onForwardClicked();
        }
      });
    if (this.voiceToggle != null)
      this.voiceToggle.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          SubjectPPTPusherFragment_.this.onVoiceClicked();
        }
      });
    if (this.emptyHintLayout != null)
      this.emptyHintLayout.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          SubjectPPTPusherFragment_.this.onControlBarClicked();
        }
      });
    if (this.topBar != null)
      this.topBar.setOnClickListener(new View.OnClickListener()
      {
        public void onClick(View view)
        {
          SubjectPPTPusherFragment_.this.onUploadClicked();
        }
      });
    // Called last, once every view field is set and every listener attached.
    initViews();
  }

  @Override
  void onControlBarClicked()
  {
    // Skipped while no view exists, such as a click delivered after onDestroyView.
    if (!this.viewNotCreateForPusher)
      super.onControlBarClicked();
  }

  @Override
  void onUploadClicked()
  {
    if (!this.viewNotCreateForPusher)
      super.onUploadClicked();
  }

  @Override
  void onVoiceClicked()
  {
    if (!this.viewNotCreateForPusher)
      super.onVoiceClicked();
  }

  private void reload()
  {
    // Missing arguments or a missing key leave subjectInfo as it was rather than overwriting it
    // with null.
    Bundle arguments = getArguments();
    if ((arguments != null) && (arguments.containsKey("mSubjectInfoBean")))
      this.subjectInfo = ((SubjectInfoBean)arguments.getParcelable("mSubjectInfoBean"));
  }

  /**
   * Fluent builder: set the argument with withSubjectInfoBean, then build returns a new instance
   * carrying the collected bundle.
   */
  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SubjectPPTPusherFragment>
  {
    @Override
    public SubjectPPTPusherFragment build()
    {
      SubjectPPTPusherFragment_ fragment = new SubjectPPTPusherFragment_();
      fragment.setArguments(this.args);
      return fragment;
    }

    public FragmentBuilder_ withSubjectInfoBean(SubjectInfoBean subjectInfoBean)
    {
      // Stored under the key that reload reads during onCreate.
      this.args.putParcelable("mSubjectInfoBean", subjectInfoBean);
      return this;
    }
  }
}
