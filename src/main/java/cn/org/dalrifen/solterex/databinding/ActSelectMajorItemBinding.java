/*
 * Binds the act_select_major_item layout, an ImageView and a DSTextView under a LinearLayout root,
 * to typed fields. inflate builds the tree and passes its root to bind, which looks up both
 * children by id and returns the binding or throws naming the missing id.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ActSelectMajorItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivSelectItem;

  @NonNull
  public final DSTextView tvSelectItem;

  private ActSelectMajorItemBinding(@NonNull LinearLayout root, @NonNull ImageView ivSelectItem,
      @NonNull DSTextView tvSelectItem) {
    this.root = root;
    this.ivSelectItem = ivSelectItem;
    this.tvSelectItem = tvSelectItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActSelectMajorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectMajorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns the item's own root. A non-null parent only
    // supplies layout params here, and attachToParent true requires one for addView.
    View root = inflater.inflate(R.layout.act_select_major_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectMajorItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // If iv_select_item is missing, the block exits before tv_select_item is looked up, so the
    // message names iv_select_item even when both are absent.
    missingId: {
      id = R.id.iv_select_item;
      ImageView ivSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectItem == null) {
        break missingId;
      }

      id = R.id.tv_select_item;
      DSTextView tvSelectItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectItem == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast throws ClassCastException otherwise.
      return new ActSelectMajorItemBinding((LinearLayout) rootView, ivSelectItem, tvSelectItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
