/*
 * Wraps the activity_drug_inventory_search layout, in which the searchHeader id is an included
 * layout. bind finds that child as a plain View, hands it to LayoutSearchHeaderBinding.bind and
 * stores the nested binding instead of the view. The other children are stored directly. The first
 * missing id ends bind with an exception that names it.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ActivityDrugInventorySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContain;

  /**
   * Nested binding for the included header. The header's own views are reached through this
   * object; this class has no fields for them.
   */
  @NonNull
  public final LayoutSearchHeaderBinding searchHeader;

  @NonNull
  public final View vTopBg;

  private ActivityDrugInventorySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContain, @NonNull LayoutSearchHeaderBinding searchHeader,
      @NonNull View vTopBg) {
    this.rootView = rootView;
    this.flContain = flContain;
    this.searchHeader = searchHeader;
    this.vTopBg = vTopBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrugInventorySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrugInventorySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_drug_inventory_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrugInventorySearchBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.flContain;
      FrameLayout flContain = ViewBindings.findChildViewById(rootView, id);
      if (flContain == null) {
        break missingId;
      }

      id = R.id.searchHeader;
      // Looked up as a plain View, because only the nested binding below needs its concrete type.
      View searchHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchHeader == null) {
        break missingId;
      }
      // The nested bind runs before vTopBg is looked up. So any failure inside it comes ahead of a
      // missing vTopBg.
      LayoutSearchHeaderBinding binding_searchHeader = LayoutSearchHeaderBinding.bind(searchHeader);

      id = R.id.vTopBg;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      return new ActivityDrugInventorySearchBinding((ConstraintLayout) rootView, flContain,
          binding_searchHeader, vTopBg);
    }
    // id holds whichever of flContain, searchHeader or vTopBg was null, and the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
