/*
 * Binds the views of the layout_search_header layout: an input field, two icons, two text views
 * and the ConstraintLayout root, which is also stored as clSearch. inflate builds the tree, adds
 * it to a parent only on request, and passes the layout root to bind. bind casts the root first
 * and then looks up five children in a fixed order. It stops at the first missing ID and reports
 * it by resource name in a NullPointerException. Callers receive a binding only when every view is
 * present.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.NoFormatPasterEditText;

public final class LayoutSearchHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, because bind takes it from the root by
   * casting.
   */
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final NoFormatPasterEditText etInput;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvInput;

  private LayoutSearchHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull NoFormatPasterEditText etInput,
      @NonNull ImageView ivClear, @NonNull ImageView ivLeft, @NonNull TextView tvCancel,
      @NonNull TextView tvInput) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.etInput = etInput;
    this.ivClear = ivClear;
    this.ivLeft = ivLeft;
    this.tvCancel = tvCancel;
    this.tvInput = tvInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params but does not attach to it, so bind receives
    // the header's own root. addView then attaches it only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_search_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchHeaderBinding bind(@NonNull View rootView) {
    // The cast comes first, so a root of the wrong type fails with ClassCastException before any
    // missing child can be reported.
    ConstraintLayout clSearch = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // The lookups run in the order et_input, iv_clear, iv_left, tv_cancel, tv_input. When
      // several views are missing, only the first of them in this order is named in the exception.
      id = R.id.et_input;
      NoFormatPasterEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_left;
      ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_input;
      TextView tvInput = ViewBindings.findChildViewById(rootView, id);
      if (tvInput == null) {
        break missingId;
      }

      // Both the root and clSearch receive the same cast root view. The five children come from
      // the lookups above, and every one of them was checked for null.
      return new LayoutSearchHeaderBinding((ConstraintLayout) rootView, clSearch, etInput, ivClear,
          ivLeft, tvCancel, tvInput);
    }
    // id still holds the ID whose lookup broke out of the block, and it is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
