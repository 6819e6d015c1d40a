/*
 * Binds the item_identity_select layout: a ConstraintLayout root with an ImageView and a TextView.
 * inflate builds the view tree and then relies on bind to find the two children. bind looks up
 * iv_identity and then tv_des, and returns a binding only when both exist. Otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class ItemIdentitySelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIdentity;

  @NonNull
  public final TextView tvDes;

  private ItemIdentitySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIdentity, @NonNull TextView tvDes) {
    this.rootView = rootView;
    this.ivIdentity = ivIdentity;
    this.tvDes = tvDes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIdentitySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no container layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIdentitySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the item root, not parent, and attachment is done by
    // addView only on request. A true attachToParent needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_identity_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIdentitySelectBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the throw below. If iv_identity is missing, tv_des is never
    // checked, and the message names iv_identity.
    missingId: {
      id = R.id.iv_identity;
      ImageView ivIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentity == null) {
        break missingId;
      }

      id = R.id.tv_des;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      // Both children were found. The root must be a ConstraintLayout for this cast to succeed.
      return new ItemIdentitySelectBinding((ConstraintLayout) rootView, ivIdentity, tvDes);
    }
    // getResourceName turns the failing int id into a package:id/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
