/*
 * Binds the open classes item layout, rooted at a RoundConstraintLayout, to typed references for
 * an ImageView and two text views. Either inflate method ends in bind, which checks the three
 * children in declaration order and stops at the first absent one. For example, a layout lacking
 * both tvDate and tvTitle reports only tvDate.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;

public final class ItemKsbdOpenClassesBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView ivExpired;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private ItemKsbdOpenClassesBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView ivExpired, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivExpired = ivExpired;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKsbdOpenClassesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKsbdOpenClassesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent here rather than by the inflater, so bind receives the item's
    // own root view whether or not it is attached.
    View root = inflater.inflate(R.layout.item_ksbd_open_classes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKsbdOpenClassesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      ImageView ivExpired = ViewBindings.findChildViewById(rootView, R.id.ivExpired);
      if (ivExpired == null) {
        id = R.id.ivExpired;
        break missingId;
      }
      TextView tvDate = ViewBindings.findChildViewById(rootView, R.id.tvDate);
      if (tvDate == null) {
        id = R.id.tvDate;
        break missingId;
      }
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }
      // The root itself is never looked up; it is only cast. A layout whose root is another view
      // type fails here with ClassCastException after the children were found.
      return new ItemKsbdOpenClassesBinding((RoundConstraintLayout) rootView, ivExpired, tvDate,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
