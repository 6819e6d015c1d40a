/*
 * Binds a row layout holding two image views, two text views, a LabelsView and two plain views to
 * typed fields. inflate loads the layout and passes its root to bind. bind looks up all seven
 * children by id and only builds an instance when every one is present; otherwise it throws naming
 * the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.LabelsView;

public final class ItemSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivHistoryArrow;

  /**
   * Typed as the app's own LabelsView, so the layout must declare this id with that class for bind
   * to succeed.
   */
  @NonNull
  public final LabelsView labels;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as plain View because only View behaviour such as clicks and visibility is reachable
   * through these two fields.
   */
  @NonNull
  public final View vClick;

  @NonNull
  public final View vRight;

  private ItemSearchHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivHistoryArrow, @NonNull LabelsView labels, @NonNull TextView tvDelete,
      @NonNull TextView tvTitle, @NonNull View vClick, @NonNull View vRight) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivHistoryArrow = ivHistoryArrow;
    this.labels = labels;
    this.tvDelete = tvDelete;
    this.tvTitle = tvTitle;
    this.vClick = vClick;
    this.vRight = vRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here while attaching manually keeps the returned root the inflated view
    // itself; a true attachToParent with a null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The layout mixes snake_case and camelCase ids, while the fields are all camelCase;
      // iv_delete binds to ivDelete and ivHistoryArrow keeps its name.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivHistoryArrow;
      ImageView ivHistoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryArrow == null) {
        break missingId;
      }

      id = R.id.labels;
      // findChildViewById is generic in its return type, so a view with this id but another class
      // fails with ClassCastException at this assignment rather than reaching the null check.
      LabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_click;
      View vClick = ViewBindings.findChildViewById(rootView, id);
      if (vClick == null) {
        break missingId;
      }

      id = R.id.v_right;
      View vRight = ViewBindings.findChildViewById(rootView, id);
      if (vRight == null) {
        break missingId;
      }

      // The root cast needs a ConstraintLayout at the top of the layout, and it runs only after
      // all seven lookups have succeeded.
      return new ItemSearchHeaderBinding((ConstraintLayout) rootView, ivDelete, ivHistoryArrow,
          labels, tvDelete, tvTitle, vClick, vRight);
    }
    // id still holds the lookup that failed, so for a missing v_right the message ends with that
    // resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
