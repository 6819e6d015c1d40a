/*
 * Provides typed fields for the view_row layout: a LinearLayout root containing a RelativeLayout
 * row with a title, a brief text, a badge image, an arrow image and a divider view. inflate
 * creates the tree and calls bind. bind resolves the six child ids in declaration order and throws
 * a NullPointerException naming the first that is absent. Each field refers to a view in that tree
 * and stays fixed for the life of the holder.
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

public final class ViewRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final ImageView imgRowArrow;

  /**
   * Found by id like the other views. bind does not check that the other views sit inside it.
   */
  @NonNull
  public final RelativeLayout rlRow;

  @NonNull
  public final DSTextView tvRowBreif;

  @NonNull
  public final DSTextView tvRowTitle;

  @NonNull
  public final View vRowDivider;

  private ViewRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgBadge,
      @NonNull ImageView imgRowArrow, @NonNull RelativeLayout rlRow,
      @NonNull DSTextView tvRowBreif, @NonNull DSTextView tvRowTitle, @NonNull View vRowDivider) {
    this.rootView = rootView;
    this.imgBadge = imgBadge;
    this.imgRowArrow = imgRowArrow;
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
  public static ViewRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, which gives a detached root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_row, parent, false);
    // addView without explicit params uses the layout params inflate generated from parent above.
    // If attachToParent is true and parent is null, this throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRowBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Six lookups follow. If, say, img_badge and rl_row are both missing, only img_badge is
      // reported, because the block is left at the first failure.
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

      // The cast requires a LinearLayout root and throws ClassCastException otherwise.
      return new ViewRowBinding((LinearLayout) rootView, imgBadge, imgRowArrow, rlRow, tvRowBreif,
          tvRowTitle, vRowDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
