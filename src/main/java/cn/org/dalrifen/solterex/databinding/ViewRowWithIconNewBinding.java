/*
 * Binds the view_row_with_icon_new layout into a caller-given parent. inflate adds the layout's
 * views to parent, and bind then searches parent for three images, two DSTextViews and a divider.
 * The parent becomes the holder's root, so getRoot returns the caller's ViewGroup. Only the
 * two-argument inflate is offered, and it requires a parent.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ViewRowWithIconNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgBadge;

  @NonNull
  public final ImageView imgRowArrow;

  @NonNull
  public final ImageView imgRowIcon;

  @NonNull
  public final DSTextView tvRowBreif;

  @NonNull
  public final DSTextView tvRowTitle;

  @NonNull
  public final View vRowDivider;

  private ViewRowWithIconNewBinding(@NonNull View rootView, @NonNull ImageView imgBadge,
      @NonNull ImageView imgRowArrow, @NonNull ImageView imgRowIcon,
      @NonNull DSTextView tvRowBreif, @NonNull DSTextView tvRowTitle,
      @NonNull View vRowDivider) {
    this.rootView = rootView;
    this.imgBadge = imgBadge;
    this.imgRowArrow = imgRowArrow;
    this.imgRowIcon = imgRowIcon;
    this.tvRowBreif = tvRowBreif;
    this.tvRowTitle = tvRowTitle;
    this.vRowDivider = vRowDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRowWithIconNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation does not stop a null argument at run time, so this check fails fast with the
    // message parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // inflate(resource, root) with a non-null root attaches the new views to it, so calling this
    // twice on the same parent adds a second copy of the views.
    inflater.inflate(R.layout.view_row_with_icon_new, parent);
    // bind gets parent, not the inflate result, so the lookups cover every child of parent,
    // including any views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static ViewRowWithIconNewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      // Unlike ViewRowWithIconBinding, there is no rl_row lookup here, so no row container is
      // exposed as a field.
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

      id = R.id.img_row_icon;
      ImageView imgRowIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgRowIcon == null) {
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

      // rootView is stored uncast, so any View type is accepted as the root.
      return new ViewRowWithIconNewBinding(rootView, imgBadge, imgRowArrow, imgRowIcon, tvRowBreif,
          tvRowTitle, vRowDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
