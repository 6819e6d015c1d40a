/*
 * Binds a ConstraintLayout screen that has a FrameLayout and a title view, and keeps both in final
 * fields. Either inflate overload, or a direct call to bind with an existing root, ends in bind.
 * bind looks up layout_contain and then layout_title_bar. It builds the instance only when both
 * are found and otherwise throws a NullPointerException that names the id that failed.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class ActivityUgcFansAttentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout layoutContain;

  @NonNull
  public final BaseTitleView layoutTitleBar;

  private ActivityUgcFansAttentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout layoutContain, @NonNull BaseTitleView layoutTitleBar) {
    this.rootView = rootView;
    this.layoutContain = layoutContain;
    this.layoutTitleBar = layoutTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUgcFansAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUgcFansAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach set to false and added below instead, so the value passed to bind is
    // this layout's root and not parent.
    View root = inflater.inflate(R.layout.activity_ugc_fans_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUgcFansAttentionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.layout_contain;
      // Searched among the root's descendants; null means the layout has no view with this id.
      FrameLayout layoutContain = ViewBindings.findChildViewById(rootView, id);
      if (layoutContain == null) {
        break missingId;
      }

      id = R.id.layout_title_bar;
      BaseTitleView layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      // Both views are known to be non-null here; the root cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityUgcFansAttentionBinding((ConstraintLayout) rootView, layoutContain,
          layoutTitleBar);
    }
    // layout_contain is checked first, so if both views are missing only layout_contain appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
