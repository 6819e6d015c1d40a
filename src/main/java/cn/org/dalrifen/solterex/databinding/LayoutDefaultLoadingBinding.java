/*
 * Wraps the layout_default_loading layout, a single LinearLayout that is exposed both as the root
 * and as llLoading. The inflate methods build the tree and pass it to bind, which does no child
 * lookups and only null-checks and casts the root.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class LayoutDefaultLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llLoading;

  private LayoutDefaultLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llLoading) {
    this.rootView = rootView;
    this.llLoading = llLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDefaultLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDefaultLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_default_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDefaultLoadingBinding bind(@NonNull View rootView) {
    // Casting null succeeds silently, so without this check a null root would leave both non-null
    // fields holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llLoading is the root itself rather than a child, so both fields point to the same object.
    LinearLayout llLoading = (LinearLayout) rootView;

    return new LayoutDefaultLoadingBinding((LinearLayout) rootView, llLoading);
  }
}
