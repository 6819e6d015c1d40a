/*
 * Binds one emoji cell, frag_emoji_item, holding a single TextView under a LinearLayout root.
 * Either inflate overload ends in bind, which finds ejtv_icon and throws if it is absent, so a
 * returned binding always holds both the root and that text view.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class FragEmojiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ejtvIcon;

  private FragEmojiItemBinding(@NonNull LinearLayout rootView, @NonNull TextView ejtvIcon) {
    this.rootView = rootView;
    this.ejtvIcon = ejtvIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragEmojiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragEmojiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout parameters come from parent when one is given; the view is attached only by the
    // explicit addView below.
    View root = inflater.inflate(R.layout.frag_emoji_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragEmojiItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ejtv_icon;
      TextView ejtvIcon = ViewBindings.findChildViewById(rootView, id);
      if (ejtvIcon == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type throws ClassCastException instead
      // of the missing-view exception.
      return new FragEmojiItemBinding((LinearLayout) rootView, ejtvIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
