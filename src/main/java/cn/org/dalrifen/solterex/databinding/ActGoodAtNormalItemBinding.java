/*
 * Wraps a list-item layout: a ConstraintLayout top view with a delete icon and a DSTextView for
 * the name. The inflate overloads build the tree from R.layout.act_good_at_normal_item and pass it
 * to bind. bind checks img_del, then tv_good_name, and builds the holder only when both exist.
 * Otherwise it throws NullPointerException naming the missing ID.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

/**
 * Generated class from act_good_at_normal_item.xml.
 */
public final class ActGoodAtNormalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Required view; a layout without img_del cannot be bound at all.
   */
  @NonNull
  public final ImageView imgDel;

  @NonNull
  public final DSTextView tvGoodName;

  private ActGoodAtNormalItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgDel,
      @NonNull DSTextView tvGoodName) {
    this.root = root;
    this.imgDel = imgDel;
    this.tvGoodName = tvGoodName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActGoodAtNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGoodAtNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent layout params apply, but the view is added to parent only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.act_good_at_normal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGoodAtNormalItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // img_del is searched first, so if both views are missing the message names img_del, not
      // tv_good_name.
      id = R.id.img_del;
      ImageView imgDel = ViewBindings.findChildViewById(rootView, id);
      if (imgDel == null) {
        break missingId;
      }

      id = R.id.tv_good_name;
      DSTextView tvGoodName = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodName == null) {
        break missingId;
      }

      // Built only after both lookups succeed; the cast needs the top view to be a
      // ConstraintLayout.
      return new ActGoodAtNormalItemBinding((ConstraintLayout) rootView, imgDel, tvGoodName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
