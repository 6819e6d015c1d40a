/*
 * Binds the activity_my_medal_list layout, whose root must be a RelativeLayout, to its two
 * required children, a RecyclerView and a BaseTitleTextView. Both inflate methods funnel into
 * bind. bind checks rv_medal, then top_layout, then builds the instance; a missing view throws a
 * NullPointerException naming it.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;

public final class ActivityMyMedalListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final RecyclerView rvMedal;

  @NonNull
  public final BaseTitleTextView topLayout;

  private ActivityMyMedalListBinding(@NonNull RelativeLayout root, @NonNull RecyclerView rvMedal,
      @NonNull BaseTitleTextView topLayout) {
    this.root = root;
    this.rvMedal = rvMedal;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMyMedalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMedalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root rather than parent reaches bind; attaching is
    // done separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_my_medal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMedalListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // If both views are absent, the exception names rv_medal, since the block breaks at the first
    // null while id still holds that id.
    missingId: {
      id = R.id.rv_medal;
      RecyclerView rvMedal = ViewBindings.findChildViewById(rootView, id);
      if (rvMedal == null) {
        break missingId;
      }

      id = R.id.top_layout;
      BaseTitleTextView topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a RelativeLayout.
      return new ActivityMyMedalListBinding((RelativeLayout) rootView, rvMedal, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
