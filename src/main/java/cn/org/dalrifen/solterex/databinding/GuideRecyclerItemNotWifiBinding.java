/*
 * Binds a list item layout with a ConstraintLayout root and four required children: a constraint
 * Group, two TextViews and a plain View. The inflate overloads inflate that layout and defer to
 * bind, which resolves the children in declaration order and constructs the binding only once all
 * are found, so every public field is non-null on any binding that exists.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class GuideRecyclerItemNotWifiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group groupNoWifi;

  @NonNull
  public final TextView tvContinueLoad;

  @NonNull
  public final TextView tvNoWifi;

  /**
   * Typed as plain View, so callers get no subclass-specific methods without a cast.
   */
  @NonNull
  public final View view4;

  private GuideRecyclerItemNotWifiBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupNoWifi, @NonNull TextView tvContinueLoad, @NonNull TextView tvNoWifi,
      @NonNull View view4) {
    this.rootView = rootView;
    this.groupNoWifi = groupNoWifi;
    this.tvContinueLoad = tvContinueLoad;
    this.tvNoWifi = tvNoWifi;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideRecyclerItemNotWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideRecyclerItemNotWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; parent, when given, only shapes its layout params.
    View root = inflater.inflate(R.layout.guide_recycler_item_not_wifi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideRecyclerItemNotWifiBinding bind(@NonNull View rootView) {
    // A missing child breaks out of the block so its id can be reported.
    int id;
    // The label lets each failed lookup jump past the return to the throw below with id still
    // holding the last id tried; with only view4 missing, for instance, the message would name
    // view4's resource.
    missingId: {
      id = R.id.groupNoWifi;
      Group groupNoWifi = ViewBindings.findChildViewById(rootView, id);
      if (groupNoWifi == null) {
        break missingId;
      }

      id = R.id.tvContinueLoad;
      TextView tvContinueLoad = ViewBindings.findChildViewById(rootView, id);
      if (tvContinueLoad == null) {
        break missingId;
      }

      id = R.id.tvNoWifi;
      TextView tvNoWifi = ViewBindings.findChildViewById(rootView, id);
      if (tvNoWifi == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new GuideRecyclerItemNotWifiBinding((ConstraintLayout) rootView, groupNoWifi,
          tvContinueLoad, tvNoWifi, view4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
