/*
 * Binds the course_item_detail_popup_full_screen_point layout: a ConstraintLayout root with a
 * ShapeableImageView, two TextViews and two fields typed as plain View. bind resolves those five
 * required children by id in order and builds the binding only when every one is found. inflate
 * creates the layout and hands it to bind.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class CourseItemDetailPopupFullScreenPointBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ShapeableImageView sivFrame;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  private CourseItemDetailPopupFullScreenPointBinding(@NonNull ConstraintLayout root,
      @NonNull ShapeableImageView sivFrame, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View v1, @NonNull View v2) {
    this.root = root;
    this.sivFrame = sivFrame;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseItemDetailPopupFullScreenPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemDetailPopupFullScreenPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent, and bind casts
    // that root to ConstraintLayout. If attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.course_item_detail_popup_full_screen_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemDetailPopupFullScreenPointBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id set to that view's id, so the code after the block can
    // name it. A lookup pass that finds every view returns from inside the block.
    missingId: {
      id = R.id.sivFrame;
      ShapeableImageView sivFrame = ViewBindings.findChildViewById(rootView, id);
      if (sivFrame == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      // The result is assigned to View, so this lookup accepts any view class under the id and
      // fails only when the view is absent.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      return new CourseItemDetailPopupFullScreenPointBinding((ConstraintLayout) rootView, sivFrame,
          tvTime, tvTitle, v1, v2);
    }
    // For example, a layout without tvTitle gives a message ending in :id/tvTitle, and the v1 and
    // v2 lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
