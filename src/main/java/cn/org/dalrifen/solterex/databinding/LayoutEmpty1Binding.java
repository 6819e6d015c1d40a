/*
 * Wraps the layout_empty1 layout, a lone NestedScrollView that is exposed both as the root and as
 * nestedScroolView. The inflate methods build the tree and hand it to bind, which does no child
 * lookup and only null-checks and casts the root.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class LayoutEmpty1Binding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NestedScrollView nestedScroolView;

  private LayoutEmpty1Binding(@NonNull NestedScrollView rootView,
      @NonNull NestedScrollView nestedScroolView) {
    this.rootView = rootView;
    this.nestedScroolView = nestedScroolView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmpty1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmpty1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_empty1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmpty1Binding bind(@NonNull View rootView) {
    // A null root would otherwise pass the cast and leave both non-null fields holding null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a NestedScrollView, or this cast throws ClassCastException; both
    // fields then share one object.
    NestedScrollView nestedScroolView = (NestedScrollView) rootView;

    return new LayoutEmpty1Binding((NestedScrollView) rootView, nestedScroolView);
  }
}
