package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class CourseLayoutSubjectVideoLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final LinearLayout videoLoading;

  private CourseLayoutSubjectVideoLoadingBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout videoLoading) {
    this.root = root;
    this.videoLoading = videoLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseLayoutSubjectVideoLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseLayoutSubjectVideoLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_layout_subject_video_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseLayoutSubjectVideoLoadingBinding bind(@NonNull View rootView) {
    // An explicit guard, since nothing else here dereferences rootView before it is stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // videoLoading is the root itself, so it and getRoot() return the same LinearLayout; a root of
    // another class throws ClassCastException.
    LinearLayout videoLoading = (LinearLayout) rootView;

    return new CourseLayoutSubjectVideoLoadingBinding((LinearLayout) rootView, videoLoading);
  }
}
