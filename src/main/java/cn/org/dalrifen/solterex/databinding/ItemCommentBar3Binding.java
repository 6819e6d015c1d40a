/*
 * Wraps the item_comment_bar3 layout, whose root view is itself a DSTextView. Both inflate
 * overloads build that view and pass it to bind, which casts it and stores the same object in both
 * fields.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ItemCommentBar3Binding implements ViewBinding {
  @NonNull
  private final DSTextView rootView;

  /**
   * Same object as rootView, because the layout's root is the text view itself and no child lookup
   * is made.
   */
  @NonNull
  public final DSTextView tvCommentBar;

  private ItemCommentBar3Binding(@NonNull DSTextView rootView, @NonNull DSTextView tvCommentBar) {
    this.rootView = rootView;
    this.tvCommentBar = tvCommentBar;
  }

  @Override
  @NonNull
  public DSTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommentBar3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBar3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it without
    // attaching. Attaching is left to addView, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_comment_bar3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBar3Binding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView". A root of another class fails at the
    // cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    DSTextView tvCommentBar = (DSTextView) rootView;

    return new ItemCommentBar3Binding((DSTextView) rootView, tvCommentBar);
  }
}
