/*
 * Binds the home_layout_home_tab_newer_gift layout: a ConstraintLayout root with an ImageView and
 * a TextView found by ID. The constructor is private, so both inflate overloads and bind all end
 * in bind's lookups. Those lookups throw a NullPointerException naming the first required view
 * that is not found.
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

public final class HomeLayoutHomeTabNewerGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoviceGift;

  @NonNull
  public final TextView tvNoviceCount;

  private HomeLayoutHomeTabNewerGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoviceGift, @NonNull TextView tvNoviceCount) {
    this.rootView = rootView;
    this.ivNoviceGift = ivNoviceGift;
    this.tvNoviceCount = tvNoviceCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutHomeTabNewerGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutHomeTabNewerGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_layout_home_tab_newer_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutHomeTabNewerGiftBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Example: if ivNoviceGift is found but tvNoviceCount is not, id still holds
    // R.id.tvNoviceCount when the block exits, and that name goes into the message.
    missingId: {
      id = R.id.ivNoviceGift;
      ImageView ivNoviceGift = ViewBindings.findChildViewById(rootView, id);
      if (ivNoviceGift == null) {
        break missingId;
      }

      id = R.id.tvNoviceCount;
      TextView tvNoviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvNoviceCount == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after both children
      // were found.
      return new HomeLayoutHomeTabNewerGiftBinding((ConstraintLayout) rootView, ivNoviceGift,
          tvNoviceCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
