/*
 * Binds a coupon card layout rooted in a ConstraintLayout and exposes its action button, title and
 * price texts, coupon tag and three plain views as final fields. inflate creates the view tree and
 * always passes the new root to bind. bind resolves the seven children in a fixed order and either
 * builds the binding or throws with the name of the first id it could not find. The class keeps no
 * static state, so each inflate call yields its own view tree and binding.
 */
package app.databinding;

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
import cn.org.dalrifen.solterex.view.customview.CouponTagTextView;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class CouponCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView actionButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final CouponTagTextView couponTag;

  @NonNull
  public final View leftEdge;

  @NonNull
  public final View rightEdge;

  @NonNull
  public final View bottomLine;

  public CouponCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView actionButton, @NonNull TextView titleText,
      @NonNull TextView priceText, @NonNull CouponTagTextView couponTag,
      @NonNull View leftEdge, @NonNull View rightEdge, @NonNull View bottomLine) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.priceText = priceText;
    this.couponTag = couponTag;
    this.leftEdge = leftEdge;
    this.rightEdge = rightEdge;
    this.bottomLine = bottomLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a card with no parent and no container layout params; the caller attaches the root
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns the layout root rather than the parent. The root is attached
    // by hand below only when attachToParent is set, and then parent must not be null.
    View root = inflater.inflate(2131493419, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponCardBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order. If coupon_tag is missing, for example, id is left at
    // R.id.coupon_tag and left_edge, right_edge and bottom_line are never searched.
    missingId: {
      id = R.id.action_button;
      // findChildViewById is generic, so its result is assigned directly to the RoundTextView
      // type. A view with this id but of another class fails with ClassCastException and is not
      // reported as missing.
      RoundTextView actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.coupon_tag;
      CouponTagTextView couponTag = ViewBindings.findChildViewById(rootView, id);
      if (couponTag == null) {
        break missingId;
      }

      id = R.id.left_edge;
      View leftEdge = ViewBindings.findChildViewById(rootView, id);
      if (leftEdge == null) {
        break missingId;
      }

      id = R.id.right_edge;
      View rightEdge = ViewBindings.findChildViewById(rootView, id);
      if (rightEdge == null) {
        break missingId;
      }

      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      return new CouponCardBinding((ConstraintLayout) rootView, actionButton, titleText, priceText,
          couponTag, leftEdge, rightEdge, bottomLine);
    }
    // Reached only through a break, so id is the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
