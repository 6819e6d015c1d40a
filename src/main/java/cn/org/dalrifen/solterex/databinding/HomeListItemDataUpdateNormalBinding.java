/*
 * Binds a ConstraintLayout row to five TextView children and exposes each as a final field.
 * inflate builds the view hierarchy and hands it to bind, which looks up every child by id in a
 * fixed order and stops at the first one that is absent. A complete set gives a binding whose
 * fields are never null; otherwise bind throws a NullPointerException that names the missing id.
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

public final class HomeListItemDataUpdateNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContentType;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdateContent;

  @NonNull
  public final TextView tvUpdateType;

  private HomeListItemDataUpdateNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvContentType, @NonNull TextView tvDes, @NonNull TextView tvTitle,
      @NonNull TextView tvUpdateContent, @NonNull TextView tvUpdateType) {
    this.rootView = rootView;
    this.tvContentType = tvContentType;
    this.tvDes = tvDes;
    this.tvTitle = tvTitle;
    this.tvUpdateContent = tvUpdateContent;
    this.tvUpdateType = tvUpdateType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeListItemDataUpdateNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeListItemDataUpdateNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_list_item_data_update_normal, parent, false);
    // Adding the view by hand keeps the return value the row itself even when it is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeListItemDataUpdateNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child can be reported by name.
    int id;
    // Breaking out of this labeled block skips the constructor and leaves id holding the lookup
    // that failed. For example, if tvContentType is found but tvDes is not, id is R.id.tvDes when
    // control reaches the error below.
    missingId: {
      id = R.id.tvContentType;
      TextView tvContentType = ViewBindings.findChildViewById(rootView, id);
      if (tvContentType == null) {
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

      id = R.id.tvUpdateContent;
      TextView tvUpdateContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateContent == null) {
        break missingId;
      }

      id = R.id.tvUpdateType;
      TextView tvUpdateType = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateType == null) {
        break missingId;
      }

      // This is reached only once all five lookups succeed; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new HomeListItemDataUpdateNormalBinding((ConstraintLayout) rootView, tvContentType,
          tvDes, tvTitle, tvUpdateContent, tvUpdateType);
    }
    // getResourceName turns the numeric id into a name of the form package:id/tvDes, so the
    // message says which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
