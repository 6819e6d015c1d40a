/*
 * Wraps the item_emoj layout, whose root is itself one TextView, so ejtvIcon and the root are the
 * same view and no id lookup is done. The inflate overloads inflate the layout and pass it to
 * bind, which only rejects null and casts.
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

public final class ItemEmojBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView ejtvIcon;

  private ItemEmojBinding(@NonNull TextView rootView, @NonNull TextView ejtvIcon) {
    this.rootView = rootView;
    this.ejtvIcon = ejtvIcon;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmojBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmojBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_emoj, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmojBinding bind(@NonNull View rootView) {
    // The annotation is not enforced at run time, so a null view is reported here with the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a TextView.
    TextView ejtvIcon = (TextView) rootView;

    return new ItemEmojBinding((TextView) rootView, ejtvIcon);
  }
}
