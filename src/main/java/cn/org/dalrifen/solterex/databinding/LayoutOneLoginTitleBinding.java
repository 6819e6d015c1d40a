/*
 * Wraps the one-login title layout, a LinearLayout whose only tracked child is the close
 * ImageView. The inflate overloads build R.layout.layout_one_login_title and delegate to bind.
 * Bind requires that child and then constructs the holder.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class LayoutOneLoginTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCloseOneLogin;

  private LayoutOneLoginTitleBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCloseOneLogin) {
    this.rootView = rootView;
    this.ivCloseOneLogin = ivCloseOneLogin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOneLoginTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOneLoginTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, unless attachToParent asks for an explicit addView. That
    // path needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_one_login_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOneLoginTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single required child. If it is absent, the block is left with id holding this ID.
      id = R.id.ivCloseOneLogin;
      ImageView ivCloseOneLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseOneLogin == null) {
        break missingId;
      }

      // The LinearLayout cast happens after the lookup. A root of another type is reported as
      // ClassCastException only when the close view exists.
      return new LayoutOneLoginTitleBinding((LinearLayout) rootView, ivCloseOneLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
