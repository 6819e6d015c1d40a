/*
 * Wraps the loading layout: a LinearLayout root that also serves as the error container, a
 * ProgressBar and a DSTextView hint. The inflate overloads build R.layout.layout_loading and hand
 * it to bind. Bind casts the root and then resolves the two children by ID. Any missing child ends
 * in an exception naming that child's resource.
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

public final class LayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llError;

  @NonNull
  public final ProgressBar pbError;

  @NonNull
  public final DSTextView tvErrorHint;

  private LayoutLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llError,
      @NonNull ProgressBar pbError, @NonNull DSTextView tvErrorHint) {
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
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoadingBinding bind(@NonNull View rootView) {
    // The error container is the root itself, so it is cast rather than looked up, because child
    // lookups do not match the root. A non-LinearLayout root throws ClassCastException before any
    // ID check.
    LinearLayout llError = (LinearLayout) rootView;

    int id;
    missingId: {
      // The progress bar is checked before the hint. If both are missing, only pb_error is
      // reported.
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

      // rootView and llError are the same object, stored in two fields.
      return new LayoutLoadingBinding((LinearLayout) rootView, llError, pbError, tvErrorHint);
    }
    // The message carries the full resource name of the first missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
