/*
 * Wraps the inflated frag_srl_base_list layout, whose root is a FrameLayout. bind performs no id
 * lookups: it checks the root for null and exposes that one FrameLayout both through getRoot and
 * as flRoot. The inflate overloads only create the tree, optionally add it to a parent, then
 * delegate to bind.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class FragSrlBaseListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flRoot;

  private FragSrlBaseListBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flRoot) {
    this.rootView = rootView;
    this.flRoot = flRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragSrlBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragSrlBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root, and attaching happens only on
    // request.
    View root = inflater.inflate(R.layout.frag_srl_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragSrlBaseListBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check on the input. A null root fails here, before
    // the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // flRoot is the root view itself, so flRoot and getRoot() are one object. A non-FrameLayout
    // root throws ClassCastException.
    FrameLayout flRoot = (FrameLayout) rootView;

    return new FragSrlBaseListBinding((FrameLayout) rootView, flRoot);
  }
}
