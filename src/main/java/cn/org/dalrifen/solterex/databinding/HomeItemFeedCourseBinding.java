/*
 * Binds the home_item_feed_course layout, a ConstraintLayout root holding a player container,
 * cover and play images, and two text views. inflate creates the tree and passes its root to bind.
 * bind resolves each child by id in order and throws an exception naming the first missing one, so
 * all fields of a returned binding are non-null. clRoot and getRoot() return the same root object.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class HomeItemFeedCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flPlayerContainer;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvTitle;

  private HomeItemFeedCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flPlayerContainer,
      @NonNull ImageView ivCover, @NonNull ImageView ivPlay, @NonNull TextView tvComment,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flPlayerContainer = flPlayerContainer;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.tvComment = tvComment;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFeedCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFeedCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view equal to the layout root. parent, when given,
    // only supplies layout params, unless attachToParent adds the root to it; that case requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.home_item_feed_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFeedCourseBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and reaches the throw with id set to the
    // failing lookup. For example, a missing ivPlay yields a message naming ivPlay's resource, and
    // tvComment and tvTitle are not searched.
    missingId: {
      // clRoot needs no lookup because it is the root cast to ConstraintLayout; a root of another
      // type throws ClassCastException before any child is searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.flPlayerContainer;
      FrameLayout flPlayerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flPlayerContainer == null) {
        break missingId;
      }

      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeItemFeedCourseBinding((ConstraintLayout) rootView, clRoot,
          flPlayerContainer, ivCover, ivPlay, tvComment, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
