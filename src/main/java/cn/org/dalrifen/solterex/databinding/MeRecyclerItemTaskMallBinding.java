/*
 * Connects the me_recycler_item_task_mall layout to typed fields: a cover image and two text views
 * under a RoundConstraintLayout root. inflate builds the views and passes the root to bind. bind
 * finds the three children by ID and returns the holder only when all are found. If a child is
 * missing, it throws a NullPointerException naming the first missing ID.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;

/**
 * me_recycler_item_task_mall。
 */
public final class MeRecyclerItemTaskMallBinding implements ViewBinding {
  /**
   * Typed as the project's RoundConstraintLayout because bind casts the root to that class; a
   * layout with another root class fails at that cast.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  private MeRecyclerItemTaskMallBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivCover, @NonNull TextView tvDes, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeRecyclerItemTaskMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeRecyclerItemTaskMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching; addView attaches it afterwards only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.me_recycler_item_task_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeRecyclerItemTaskMallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order ivCover, tvDes, tvTitle; the first null breaks out with id still
    // set to that child's ID.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all three children exist; the cast to RoundConstraintLayout happens
      // after those checks.
      return new MeRecyclerItemTaskMallBinding((RoundConstraintLayout) rootView, ivCover, tvDes,
          tvTitle);
    }
    // getResourceName turns the failing ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
