/*
 * Binds the item_relation_bar layout, whose root is itself a single TextView, so the binding has
 * no children to search for. bind checks the root for null, then uses that one view both as the
 * root and as tvCommentTitle, so the two refer to the same object.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class ItemRelationBarBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvCommentTitle;

  private ItemRelationBarBinding(@NonNull TextView rootView, @NonNull TextView tvCommentTitle) {
    this.rootView = rootView;
    this.tvCommentTitle = tvCommentTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRelationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRelationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_relation_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRelationBarBinding bind(@NonNull View rootView) {
    // No child lookup happens, so a null root is checked explicitly and reported under the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires the layout's root to be a TextView; any other view type throws a
    // ClassCastException.
    TextView tvCommentTitle = (TextView) rootView;

    return new ItemRelationBarBinding((TextView) rootView, tvCommentTitle);
  }
}
