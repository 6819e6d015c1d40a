/*
 * Wraps a layout whose root is a single NestedScrollView: bind casts the given view and stores
 * that one object in both scrollView and contentScrollView, with no child lookups. inflate creates
 * it detached and adds it to the parent only when asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ScrollContainerBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final NestedScrollView contentScrollView;

  public ScrollContainerBinding(@NonNull NestedScrollView scrollView,
      @NonNull NestedScrollView contentScrollView) {
    this.scrollView = scrollView;
    this.contentScrollView = contentScrollView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return scrollView;
  }

  @NonNull
  public static ScrollContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493369, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollContainerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is the only check on the layout beyond null, so a root of any other type throws
    // ClassCastException here.
    NestedScrollView view1 = (NestedScrollView) rootView;

    return new ScrollContainerBinding(view1, view1);
  }
}
