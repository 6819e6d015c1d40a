/*
 * Binds act_select_hospital and exposes a DSTextView, a RecyclerView list and a title bar as
 * fields. inflate creates the views and passes the root to bind. bind looks up three ids in order
 * and aborts with an exception naming the first one not found. When all three are present, it
 * wraps them around the LinearLayout root through the private constructor. The binding keeps no
 * other state.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ActSelectHospitalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id ll_search_hospital, typed as DSTextView as found by bind.
   */
  @NonNull
  public final DSTextView llSearchHospital;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final BaseTitleTextView titlebarSelectHospital;

  /**
   * Private, so the non-null guarantee on every field rests on bind's checks.
   */
  private ActSelectHospitalBinding(@NonNull LinearLayout rootView,
      @NonNull DSTextView llSearchHospital, @NonNull RecyclerView rvList,
      @NonNull BaseTitleTextView titlebarSelectHospital) {
    this.rootView = rootView;
    this.llSearchHospital = llSearchHospital;
    this.rvList = rvList;
    this.titlebarSelectHospital = titlebarSelectHospital;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSelectHospitalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectHospitalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params here. Attaching happens below when
    // requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.act_select_hospital, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectHospitalBinding bind(@NonNull View rootView) {
    int id;
    // Check order: ll_search_hospital, rvList, titlebar_selectHospital. If the first and the last
    // were both absent, only ll_search_hospital would be reported.
    missingId: {
      id = R.id.ll_search_hospital;
      // The generic lookup is cast to the type of this variable. A view with this id of another
      // type throws a ClassCastException rather than yielding null.
      DSTextView llSearchHospital = ViewBindings.findChildViewById(rootView, id);
      if (llSearchHospital == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titlebar_selectHospital;
      BaseTitleTextView titlebarSelectHospital = ViewBindings.findChildViewById(rootView, id);
      if (titlebarSelectHospital == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; the three children have all passed their null checks.
      return new ActSelectHospitalBinding((LinearLayout) rootView, llSearchHospital, rvList,
          titlebarSelectHospital);
    }
    // Reached only after a break. The exception message carries the resource name for the failing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
