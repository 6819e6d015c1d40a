/*
 * Wraps the inflated fragment_book_category_list layout and exposes only its ConstraintLayout root
 * through getRoot. No child views are held. inflate creates the tree and optionally attaches it,
 * and bind only checks the root and casts it.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class FragmentBookCategoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentBookCategoryListBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBookCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBookCategoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout's root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_book_category_list, parent, false);
    // Requires a non-null parent when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBookCategoryListBinding bind(@NonNull View rootView) {
    // The only check bind makes, since there are no children to look up. A null root fails here
    // with a named message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new FragmentBookCategoryListBinding((ConstraintLayout) rootView);
  }
}
