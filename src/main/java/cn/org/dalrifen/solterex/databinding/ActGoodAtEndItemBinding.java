/*
 * Wraps a layout that binds no child views, only its LinearLayout top view, so bind needs no ID
 * lookups and simply casts what it is given.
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

/**
 * Generated class from act_good_at_end_item.xml.
 */
public final class ActGoodAtEndItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Holds just the top view; callers reach any children through getRoot.
   */
  private ActGoodAtEndItemBinding(@NonNull LinearLayout root) {
    this.root = root;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActGoodAtEndItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGoodAtEndItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_good_at_end_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGoodAtEndItemBinding bind(@NonNull View rootView) {
    // Despite the NonNull annotation, a null argument is checked at run time and rejected with
    // NullPointerException carrying the text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A top view of any type other than LinearLayout throws ClassCastException here.
    return new ActGoodAtEndItemBinding((LinearLayout) rootView);
  }
}
