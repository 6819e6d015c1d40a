/*
 * Gives typed access to the view_row_with_icon layout: a LinearLayout root holding a
 * RelativeLayout row, two DSTextViews, three images and a divider. inflate builds the tree and
 * hands its root to bind. bind resolves all seven ids in a fixed sequence. It either returns a
 * holder with every field set or throws a NullPointerException naming the first id it could not
 * find. Fields are final, so a holder is bound to exactly one tree.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ViewRowWithIconBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final ImageView imgRowArrow;

  @NonNull
  public final ImageView imgRowIcon;

  @NonNull
  public final RelativeLayout rlRow;

  @NonNull
  public final DSTextView tvRowBreif;

  @NonNull
  public final DSTextView tvRowTitle;

  @NonNull
  public final View vRowDivider;

  private ViewRowWithIconBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBadge,
      @NonNull ImageView imgRowArrow, @NonNull ImageView imgRowIcon,
      @NonNull RelativeLayout rlRow, @NonNull DSTextView tvRowBreif,
      @NonNull DSTextView tvRowTitle, @NonNull View vRowDivider) {
    this.rootView = rootView;
    this.imgBadge = imgBadge;
    this.imgRowArrow = imgRowArrow;
    this.imgRowIcon = imgRowIcon;
    this.rlRow = rlRow;
    this.tvRowBreif = tvRowBreif;
    this.tvRowTitle = tvRowTitle;
    this.vRowDivider = vRowDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRowWithIconBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is created detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRowWithIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated row, not parent, is returned. Parent is still used
    // to build the row's layout params.
    View root = inflater.inflate(R.layout.view_row_with_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the inflated root, not on parent, so lookups stay within this row even after it
    // is attached to a larger container.
    return bind(root);
  }

  @NonNull
  public static ViewRowWithIconBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.img_badge;
      ImageView imgBadge = ViewBindings.findChildViewById(rootView, id);
      if (imgBadge == null) {
        break missingId;
      }

      id = R.id.img_row_arrow;
      ImageView imgRowArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgRowArrow == null) {
        break missingId;
      }

      // img_row_icon is the only id here that ViewRowBinding does not also look up. The rest use
      // the same R.id constants.
      id = R.id.img_row_icon;
      ImageView imgRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRowIcon == null) {
        break missingId;
      }

      id = R.id.rl_row;
      RelativeLayout rlRow = ViewBindings.findChildViewById(rootView, id);
      if (rlRow == null) {
        break missingId;
      }

      id = R.id.tv_row_breif;
      DSTextView tvRowBreif = ViewBindings.findChildViewById(rootView, id);
      if (tvRowBreif == null) {
        break missingId;
      }

      id = R.id.tv_row_title;
      DSTextView tvRowTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRowTitle == null) {
        break missingId;
      }

      id = R.id.v_row_divider;
      View vRowDivider = ViewBindings.findChildViewById(rootView, id);
      if (vRowDivider == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout. This happens only
      // after all seven lookups have passed.
      return new ViewRowWithIconBinding((LinearLayout) rootView, imgBadge, imgRowArrow, imgRowIcon,
          rlRow, tvRowBreif, tvRowTitle, vRowDivider);
    }
    // getResourceName turns the numeric id into a readable name. If the id is unknown to these
    // resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
