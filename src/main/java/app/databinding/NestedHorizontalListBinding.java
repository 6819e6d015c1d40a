/*
 * Binds a ConstraintLayout that holds a HorizontalNestRecyclerView together with an image view and
 * a text view, inflated from R.layout.nested_horizontal_list. bind resolves the three children by
 * id in order and throws on the first one missing. The inflate overloads create the tree and
 * delegate to bind.
 */
package app.databinding;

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
import cn.org.dalrifen.solterex.view.customview.HorizontalNestRecyclerView;

public final class NestedHorizontalListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final HorizontalNestRecyclerView nestedRecyclerView;

  /**
   * imageView is bound from R.id.svr_btn_icon_horizontal_list and textView from
   * R.id.svr_btn_label_horizontal_list, so the field names do not match the ids.
   */
  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public NestedHorizontalListBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalNestRecyclerView nestedRecyclerView, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.nestedRecyclerView = nestedRecyclerView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NestedHorizontalListBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = R.id.nestedRecyclerView;
      // The recycler view is searched for first. If it is absent, the image and text views are not
      // looked up and the error names R.id.nestedRecyclerView.
      HorizontalNestRecyclerView nestedRecyclerView = ViewBindings.findChildViewById(rootView, R.id.nestedRecyclerView);
      if (nestedRecyclerView == null) {
        break missingId;
      }

      id = R.id.svr_btn_icon_horizontal_list;
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.svr_btn_icon_horizontal_list);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.svr_btn_label_horizontal_list;
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.svr_btn_label_horizontal_list);
      if (textView == null) {
        break missingId;
      }

      // All three children exist at this point. Only the root cast remains, and it fails with
      // ClassCastException for a root of another type.
      return new NestedHorizontalListBinding((ConstraintLayout) rootView, nestedRecyclerView,
          imageView, textView);
    }
    // The exception message carries the full resource name of whichever id was set last before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static NestedHorizontalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NestedHorizontalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent for addView. bind then runs on the root
    // whether or not it was attached.
    View root = inflater.inflate(R.layout.nested_horizontal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
