/*
 * Binds the views of the course_fragment_tab layout. inflate builds the layout and passes its root
 * to bind. bind looks up each required child by id and either returns a binding holding all of
 * them or throws an exception naming the first one missing. The root is a LinearLayout returned by
 * getRoot, and the six children are public final fields set once in the private constructor, so
 * callers read them straight off the binding.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class CourseFragmentTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivMessage;

  @NonNull
  public final ImageView mImgDot;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View viewMessage;

  @NonNull
  public final View viewTopShadow;

  private CourseFragmentTabBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull ImageView ivMessage, @NonNull ImageView mImgDot, @NonNull TextView tvSearch,
      @NonNull View viewMessage, @NonNull View viewTopShadow) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.ivMessage = ivMessage;
    this.mImgDot = mImgDot;
    this.tvSearch = tvSearch;
    this.viewMessage = viewMessage;
    this.viewTopShadow = viewTopShadow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseFragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, and the root
    // is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false so the inflater returns the layout's own root, which is
    // what bind needs. Attaching is then done by hand, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.course_fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseFragmentTabBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id at the
    // first view not found. The order of lookups therefore decides which name is reported when
    // several views are absent.
    missingId: {
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.mImgDot;
      ImageView mImgDot = ViewBindings.findChildViewById(rootView, id);
      if (mImgDot == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.viewMessage;
      View viewMessage = ViewBindings.findChildViewById(rootView, id);
      if (viewMessage == null) {
        break missingId;
      }

      id = R.id.viewTopShadow;
      View viewTopShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewTopShadow == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new CourseFragmentTabBinding((LinearLayout) rootView, flContent, ivMessage, mImgDot,
          tvSearch, viewMessage, viewTopShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
