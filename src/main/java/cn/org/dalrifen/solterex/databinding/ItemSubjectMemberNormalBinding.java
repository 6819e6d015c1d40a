/*
 * Wraps one inflated item_subject_member_normal layout as a RelativeLayout root with two
 * ImageViews and two DSTextViews. bind resolves the four children by id in declaration order and
 * builds the binding only when all are found. Otherwise it throws a NullPointerException naming
 * the first absent id.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ItemSubjectMemberNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView sdvUserhead;

  @NonNull
  public final DSTextView tvName;

  @NonNull
  public final DSTextView tvSubjectRole;

  private ItemSubjectMemberNormalBinding(@NonNull RelativeLayout root,
      @NonNull ImageView imgArrow, @NonNull ImageView sdvUserhead, @NonNull DSTextView tvName,
      @NonNull DSTextView tvSubjectRole) {
    this.root = root;
    this.imgArrow = imgArrow;
    this.sdvUserhead = sdvUserhead;
    this.tvName = tvName;
    this.tvSubjectRole = tvSubjectRole;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSubjectMemberNormalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the row is created detached and without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubjectMemberNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done after inflation instead of by the inflater, so the binding wraps the row
    // rather than the parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_subject_member_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubjectMemberNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.sdv_userhead;
      ImageView sdvUserhead = ViewBindings.findChildViewById(rootView, id);
      if (sdvUserhead == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // tvName and tvSubjectRole are looked up as DSTextView, so a view of another class under
      // those ids makes the assignment throw ClassCastException.
      DSTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_subject_role;
      DSTextView tvSubjectRole = ViewBindings.findChildViewById(rootView, id);
      if (tvSubjectRole == null) {
        break missingId;
      }

      return new ItemSubjectMemberNormalBinding((RelativeLayout) rootView, imgArrow, sdvUserhead,
          tvName, tvSubjectRole);
    }
    // This is reachable only through a break, so id is set, e.g. R.id.sdv_userhead if img_arrow
    // was found but that image view was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
