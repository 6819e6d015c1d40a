/*
 * Binds the normal column-detail row: inflate builds it and optionally adds it to a parent, and
 * bind resolves seven children by id, a constraint Group, cover and play images, three text views
 * and a mask view, and stores them with the root in final fields. Lookups stop at the first
 * missing id, and the root is cast only once all seven are found.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ColumnDetailRecyclerItemNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Setting visibility on this ConstraintLayout Group applies it to every view the Group
   * references in the layout.
   */
  @NonNull
  public final Group groupMask;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewMask;

  private ColumnDetailRecyclerItemNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupMask, @NonNull ImageView ivCover, @NonNull ImageView ivPlay,
      @NonNull TextView tvNum, @NonNull TextView tvTag, @NonNull TextView tvTitle,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.groupMask = groupMask;
    this.ivCover = ivCover;
    this.ivPlay = ivPlay;
    this.tvNum = tvNum;
    this.tvTag = tvTag;
    this.tvTitle = tvTitle;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ColumnDetailRecyclerItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ColumnDetailRecyclerItemNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; attachToParent alone decides whether addView runs.
    View root = inflater.inflate(R.layout.column_detail_recycler_item_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ColumnDetailRecyclerItemNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Seven lookups run in field order; the first null breaks out with id pointing at it, so later
    // ids are not searched. For example, a layout without tvTag stops at the fifth lookup and the
    // message names tvTag.
    missingId: {
      id = R.id.groupMask;
      // findChildViewById is generic, so the found view is cast to the declared type at this
      // assignment; an id bound to an incompatible view type throws ClassCastException here
      // instead of reaching the missing-view message.
      Group groupMask = ViewBindings.findChildViewById(rootView, id);
      if (groupMask == null) {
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

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTag;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewMask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new ColumnDetailRecyclerItemNormalBinding((ConstraintLayout) rootView, groupMask,
          ivCover, ivPlay, tvNum, tvTag, tvTitle, viewMask);
    }
    // Reached only through a break, with id holding the failed lookup's id, which getResourceName
    // turns into its readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
