/*
 * Wraps one inflated item_search_result_drug_zone layout: a RoundConstraintLayout root and three
 * required children, two TextViews and a plain View. The inflate overloads build the view tree and
 * pass it to bind. bind looks up the children in a fixed order and either returns a binding
 * holding all of them or throws for the first one that is missing.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;

public final class ItemSearchResultDrugZoneBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout root;

  @NonNull
  public final TextView tvEnName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View v1;

  private ItemSearchResultDrugZoneBinding(@NonNull RoundConstraintLayout root,
      @NonNull TextView tvEnName, @NonNull TextView tvTitle, @NonNull View v1) {
    this.root = root;
    this.tvEnName = tvEnName;
    this.tvTitle = tvTitle;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchResultDrugZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the row gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultDrugZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_result_drug_zone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultDrugZoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvEnName;
      TextView tvEnName = ViewBindings.findChildViewById(rootView, id);
      if (tvEnName == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a layout whose root is not a RoundConstraintLayout
      // fails here with a ClassCastException.
      return new ItemSearchResultDrugZoneBinding((RoundConstraintLayout) rootView, tvEnName,
          tvTitle, v1);
    }
    // The name comes from the resource table for the id left by the last assignment before the
    // break, such as v1 when only that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
