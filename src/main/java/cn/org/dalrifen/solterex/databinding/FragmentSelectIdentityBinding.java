/*
 * Binds the select identity layout, whose ConstraintLayout root also serves as the
 * mConstraintContainer field, and finds its identity RecyclerView and one TextView by id. bind
 * casts the root first, then looks up rv_identity and tv1 in that order, throwing with the
 * resource name of the first absent one. inflate creates the tree and hands it to bind.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class FragmentSelectIdentityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mConstraintContainer;

  @NonNull
  public final RecyclerView rvIdentity;

  @NonNull
  public final TextView tv1;

  private FragmentSelectIdentityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mConstraintContainer, @NonNull RecyclerView rvIdentity,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.mConstraintContainer = mConstraintContainer;
    this.rvIdentity = rvIdentity;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_select_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectIdentityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The root cast comes before any id is set, so a root that is not a ConstraintLayout raises
      // ClassCastException instead of the missing-view message; each later break happens only
      // after id is assigned, which the code after the block relies on.
      ConstraintLayout mConstraintContainer = (ConstraintLayout) rootView;

      // The resource name is rv_identity while the field is rvIdentity; the error message reports
      // the resource name.
      id = R.id.rv_identity;
      RecyclerView rvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (rvIdentity == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      return new FragmentSelectIdentityBinding((ConstraintLayout) rootView, mConstraintContainer,
          rvIdentity, tv1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
