/*
 * View binding for a layout whose root is a NestedScrollView; rootView and scrollView reference
 * that same view. inflate loads the layout detached and adds it to parent when asked, then bind
 * checks for null and casts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ScrollBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView scrollView;

  public ScrollBinding(@NonNull NestedScrollView rootView, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attachment is left to addView, so a true attachToParent with a null parent fails there.
    View root = inflater.inflate(2131493356, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The scroll view is the root, so it is cast rather than searched for; another root type
    // throws ClassCastException.
    NestedScrollView nestedScrollView = (NestedScrollView) rootView;

    return new ScrollBinding((NestedScrollView) rootView, nestedScrollView);
  }
}
