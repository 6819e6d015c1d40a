/*
 * Binds the common_dialog_third_company_unauth layout, a ConstraintLayout root holding four text
 * views and two plain views, to final fields. Either inflate overload inflates detached,
 * optionally adds the root to the given parent, then calls bind. bind resolves the six children by
 * id in declaration order and builds the binding only if all are found. Otherwise it throws with
 * the resource name of the first one missing.
 */
package cn.org.dalrifen.solterex.databinding;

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

public final class CommonDialogThirdCompanyUnauthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCompanyAuthAgree;

  @NonNull
  public final TextView tvCompanyAuthDes;

  @NonNull
  public final TextView tvCompanyAuthDisagree;

  @NonNull
  public final TextView tvTitle;

  /**
   * view1 and view2 are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  private CommonDialogThirdCompanyUnauthBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCompanyAuthAgree, @NonNull TextView tvCompanyAuthDes,
      @NonNull TextView tvCompanyAuthDisagree, @NonNull TextView tvTitle, @NonNull View view1,
      @NonNull View view2) {
    this.rootView = rootView;
    this.tvCompanyAuthAgree = tvCompanyAuthAgree;
    this.tvCompanyAuthDes = tvCompanyAuthDes;
    this.tvCompanyAuthDisagree = tvCompanyAuthDisagree;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogThirdCompanyUnauthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogThirdCompanyUnauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout params; the root is attached below, if at all.
    View root = inflater.inflate(R.layout.common_dialog_third_company_unauth, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogThirdCompanyUnauthBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block lets every failed lookup share one error path, with id holding the last id
    // tried. Example: with the four text views present but view1 absent, the break happens with id
    // equal to R.id.view1 and view2 is never searched.
    missingId: {
      id = R.id.tvCompanyAuthAgree;
      TextView tvCompanyAuthAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAuthAgree == null) {
        break missingId;
      }

      id = R.id.tvCompanyAuthDes;
      TextView tvCompanyAuthDes = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAuthDes == null) {
        break missingId;
      }

      id = R.id.tvCompanyAuthDisagree;
      TextView tvCompanyAuthDisagree = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyAuthDisagree == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      // For a View-typed target any view with this id satisfies the lookup; only TextView targets
      // would fail on a view of another type.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and is applied only after all six children were
      // found.
      return new CommonDialogThirdCompanyUnauthBinding((ConstraintLayout) rootView,
          tvCompanyAuthAgree, tvCompanyAuthDes, tvCompanyAuthDisagree, tvTitle, view1, view2);
    }
    // Turns the id of the failed lookup into its resource name so the exception message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
