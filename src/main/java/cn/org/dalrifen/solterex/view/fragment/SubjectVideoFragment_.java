/*
 * Concrete subclass of SubjectVideoFragment that reads the two arguments in onCreate, then binds
 * the view fields and click handlers once the view exists, and finally calls initView. A creating
 * flag is true outside the span from onCreateView to onDestroyView, and the overridden view
 * setters skip the base's work while it is set. FragmentBuilder_ builds the fragment with its
 * arguments.
 */
package cn.org.dalrifen.solterex.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.engine.bean.ActionInfoBean;
import cn.org.dalrifen.solterex.engine.bean.SubjectInfoBean;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SubjectVideoFragment_
  extends SubjectVideoFragment
  implements HasViews, OnViewChangedListener
{
  public final static String M_SUBJECT_INFO_BEAN_ARG = "mSubjectInfoBean";
  public final static String M_ACTION_LIST_ARG = "mActionList";
  private View rootView_;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  /**
   * True before the view is created and again after it is destroyed; the overridden view setters
   * below do nothing while it is true.
   */
  private volatile boolean creating = true;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped in so that the registration made in injectArguments lands on this
    // fragment's notifier, and then the previous one is restored.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    injectArguments(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public<T extends View> T internalFindViewById(int id) {
    // Returns null until a root view exists, so lookups before onCreateView or after onDestroyView
    // yield null.
    return (rootView_ == null)?((T) rootView_):((T) rootView_) .findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    rootView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (rootView_ == null) {
      // Falls back to inflating frag_subject_ppt, the layout named on the base's @EFragment.
      rootView_ = inflater.inflate(R.layout.frag_subject_ppt, container, false);
    }
    creating = false;
    return rootView_;
  }

  @Override
  public void onDestroyView() {
    // super runs first, so the base can stop the player and destroy the video view while the
    // fields are still set.
    super.onDestroyView();
    rootView_ = null;
    pptImage = null;
    playButton = null;
    currentTimeText = null;
    endTimeText = null;
    seekBar = null;
    hintText = null;
    fullScreenButton = null;
    playIcon = null;
    bottomBar = null;
    loadingView = null;
    playView = null;
    // Set back so that player callbacks arriving after destruction are ignored by the guarded
    // setters.
    creating = true;
  }

  private void injectArguments(Bundle args_) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Triggers onViewChanged below, which binds the views and runs initView.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    pptImage = hasViews.internalFindViewById(R.id.sdv_ppt);
    playButton = hasViews.internalFindViewById(R.id.app_video_play);
    currentTimeText = hasViews.internalFindViewById(R.id.app_video_currentTime);
    endTimeText = hasViews.internalFindViewById(R.id.app_video_endTime);
    seekBar = hasViews.internalFindViewById(R.id.app_video_seekBar);
    hintText = hasViews.internalFindViewById(R.id.tv_video_hint);
    fullScreenButton = hasViews.internalFindViewById(R.id.app_video_fullscreen);
    playIcon = hasViews.internalFindViewById(R.id.img_play_icon);
    bottomBar = hasViews.internalFindViewById(R.id.ll_bottom_bar);
    loadingView = hasViews.internalFindViewById(R.id.video_loading);
    playView = hasViews.internalFindViewById(R.id.tx_play_view);
    if (playButton!= null) {
      playButton.setOnClickListener(new OnClickListener() {


        @Override
        public void onClick(View view) {
          SubjectVideoFragment_.this.onTogglePlayClicked();
        }
      }
      );
    }
    if (playIcon!= null) {
      playIcon.setOnClickListener(new OnClickListener() {


        @Override
        public void onClick(View view) {
          SubjectVideoFragment_.this.onPlayIconClicked();
        }
      }
      );
    }
    if (playView!= null) {
      playView.setOnClickListener(new OnClickListener() {


        @Override
        public void onClick(View view) {
          SubjectVideoFragment_.this.onPlayViewClicked();
        }
      }
      );
    }
    if (pptImage!= null) {
      pptImage.setOnClickListener(new OnClickListener() {


        @Override
        public void onClick(View view) {
          SubjectVideoFragment_.this.onPPTImageClicked();
        }
      }
      );
    }
    if (fullScreenButton!= null) {
      fullScreenButton.setOnClickListener(new OnClickListener() {


        @Override
        public void onClick(View view) {
          SubjectVideoFragment_.this.onFullScreenClicked();
        }
      }
      );
    }
    initView();
  }

  private void injectFragmentArguments_() {
    Bundle args = getArguments();
    // A missing bundle or key leaves the field unchanged, which is null on a fresh instance.
    if (args!= null) {
      if (args.containsKey(M_SUBJECT_INFO_BEAN_ARG)) {
        subjectInfo = ((SubjectInfoBean) args.getParcelable(M_SUBJECT_INFO_BEAN_ARG));
      }
      if (args.containsKey(M_ACTION_LIST_ARG)) {
        actionInfo = ((ActionInfoBean) args.getParcelable(M_ACTION_LIST_ARG));
      }
    }
  }

  @Override
  public void setPauseView() {
    // These overrides apply the base's @IgnoreWhen(VIEW_DESTROYED) rule: each forwards to the base
    // only while creating is false.
    if (!creating) {
      super.setPauseView();
    }
  }

  @Override
  public void setPlayView() {
    if (!creating) {
      super.setPlayView();
    }
  }

  @Override
  public void setStopView() {
    if (!creating) {
      super.setStopView();
    }
  }

  @Override
  public void setProgress(int progress) {
    if (!creating) {
      super.setProgress(progress);
    }
  }

  @Override
  public void setCurrentText(String current) {
    if (!creating) {
      super.setCurrentText(current);
    }
  }

  @Override
  public void setEndText(String endText) {
    if (!creating) {
      super.setEndText(endText);
    }
  }

  @Override
  public void setMax(int max) {
    if (!creating) {
      super.setMax(max);
    }
  }

  @Override
  public void startLoading() {
    if (!creating) {
      super.startLoading();
    }
  }

  @Override
  public void stopLoading() {
    if (!creating) {
      super.stopLoading();
    }
  }

  @Override
  public void stopSubject() {
    if (!creating) {
      super.stopSubject();
    }
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<FragmentBuilder_, SubjectVideoFragment>
{


    @Override
    public SubjectVideoFragment build() {
      SubjectVideoFragment_ fragment_ = new SubjectVideoFragment_();
      // The builder's bundle becomes the arguments, which injectFragmentArguments_ reads back in
      // onCreate.
      fragment_.setArguments(args);
      return fragment_;
    }

    public FragmentBuilder_ withSubjectInfo(SubjectInfoBean subjectInfoBean) {
      args.putParcelable(M_SUBJECT_INFO_BEAN_ARG, subjectInfoBean);
      return this;
    }

    public FragmentBuilder_ withActionList(ActionInfoBean actionInfoBean) {
      args.putParcelable(M_ACTION_LIST_ARG, actionInfoBean);
      return this;
    }

  }

}
