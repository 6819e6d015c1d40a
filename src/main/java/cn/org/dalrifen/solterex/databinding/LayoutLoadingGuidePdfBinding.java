/*
 * Wraps R.layout.layout_loading_guide_pdf, which has the same shape as the plain loading layout.
 * Its LinearLayout root serves as the error container and holds a ProgressBar and a DSTextView
 * hint. The inflate overloads inflate that resource and call bind, which casts the root and looks
 * up the two children by ID.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class LayoutLoadingGuidePdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final ProgressBar pbError;

  @NonNull
  public final DSTextView tvErrorHint;

  private LayoutLoadingGuidePdfBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llError, @NonNull ProgressBar pbError,
      @NonNull DSTextView tvErrorHint) {
    this.rootView = rootView;
    this.llError = llError;
    this.pbError = pbError;
    this.tvErrorHint = tvErrorHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoadingGuidePdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingGuidePdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is the only thing that differs from the loading binding's inflate.
    View root = inflater.inflate(R.layout.layout_loading_guide_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingGuidePdfBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup. A root of another type throws ClassCastException rather
    // than the missing-ID exception.
    LinearLayout llError = (LinearLayout) rootView;

    int id;
    missingId: {
      // bind checks only view IDs and types, and these match those in layout_loading. A tree
      // inflated from either layout can therefore be bound by either class.
      id = R.id.pb_error;
      ProgressBar pbError = ViewBindings.findChildViewById(rootView, id);
      if (pbError == null) {
        break missingId;
      }

      id = R.id.tv_error_hint;
      DSTextView tvErrorHint = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorHint == null) {
        break missingId;
      }

      // llError is the root itself, stored under a second field name.
      return new LayoutLoadingGuidePdfBinding((LinearLayout) rootView, llError, pbError,
          tvErrorHint);
    }
    // id still holds the ID of the first child not found, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
