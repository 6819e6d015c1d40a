/*
 * Binds a ConstraintLayout whose layout holds nine required children, among them an ImageView, a
 * MaxSizeRecyclerView and two TextViews, each exposed as a non-null final field. Both inflate
 * overloads route through bind, which checks the children one at a time in declaration order. The
 * first absent id aborts construction with a NullPointerException that names it, so callers either
 * get every field set or no binding at all.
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
import cn.org.dalrifen.solterex.view.customview.MaxSizeRecyclerView;

public final class HomePopupChannelDirectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MaxSizeRecyclerView rvChannel;

  @NonNull
  public final TextView v1;

  @NonNull
  public final TextView v2;

  @NonNull
  public final View v3;

  @NonNull
  public final View v5;

  @NonNull
  public final View vClose1;

  @NonNull
  public final View viewRvBg;

  @NonNull
  public final View viewShadow;

  private HomePopupChannelDirectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull MaxSizeRecyclerView rvChannel, @NonNull TextView v1,
      @NonNull TextView v2, @NonNull View v3, @NonNull View v5, @NonNull View vClose1,
      @NonNull View viewRvBg, @NonNull View viewShadow) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvChannel = rvChannel;
    this.v1 = v1;
    this.v2 = v2;
    this.v3 = v3;
    this.v5 = v5;
    this.vClose1 = vClose1;
    this.viewRvBg = viewRvBg;
    this.viewShadow = viewShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePopupChannelDirectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePopupChannelDirectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so LayoutInflater returns the popup's own root rather than parent.
    // parent is still used for layout params, and addView below attaches the view when asked.
    View root = inflater.inflate(R.layout.home_popup_channel_direct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePopupChannelDirectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to the view it wanted. For
    // example, id is R.id.v3 when ivClose, rvChannel, v1 and v2 were all found. Ids checked after
    // the failing one are never tried.
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvChannel;
      // The declared type drives the cast of the generic result, so a child with this id that is
      // not a MaxSizeRecyclerView throws ClassCastException rather than taking the missing-id
      // path.
      MaxSizeRecyclerView rvChannel = ViewBindings.findChildViewById(rootView, id);
      if (rvChannel == null) {
        break missingId;
      }

      id = R.id.v1;
      TextView v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      TextView v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      id = R.id.v3;
      View v3 = ViewBindings.findChildViewById(rootView, id);
      if (v3 == null) {
        break missingId;
      }

      id = R.id.v5;
      View v5 = ViewBindings.findChildViewById(rootView, id);
      if (v5 == null) {
        break missingId;
      }

      id = R.id.vClose1;
      View vClose1 = ViewBindings.findChildViewById(rootView, id);
      if (vClose1 == null) {
        break missingId;
      }

      id = R.id.viewRvBg;
      View viewRvBg = ViewBindings.findChildViewById(rootView, id);
      if (viewRvBg == null) {
        break missingId;
      }

      id = R.id.viewShadow;
      View viewShadow = ViewBindings.findChildViewById(rootView, id);
      if (viewShadow == null) {
        break missingId;
      }

      // This is reached only after all nine lookups return non-null; the root cast requires the
      // layout's top element to be a ConstraintLayout.
      return new HomePopupChannelDirectBinding((ConstraintLayout) rootView, ivClose, rvChannel, v1,
          v2, v3, v5, vClose1, viewRvBg, viewShadow);
    }
    // Resolves the failing id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
