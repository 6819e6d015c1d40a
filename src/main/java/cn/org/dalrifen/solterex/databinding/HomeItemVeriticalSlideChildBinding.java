/*
 * Binds the home_item_veritical_slide_child layout, whose root is itself a TextView, so the root
 * and tvTitle are the same view object.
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

public final class HomeItemVeriticalSlideChildBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTitle;

  private HomeItemVeriticalSlideChildBinding(@NonNull TextView rootView,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemVeriticalSlideChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemVeriticalSlideChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand only when asked; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.home_item_veritical_slide_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemVeriticalSlideChildBinding bind(@NonNull View rootView) {
    // No child lookups run here that could fail first, so a null root is caught with its parameter
    // name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Not looked up by ID: the root is cast to TextView and used as tvTitle, so a root of any
    // other type throws ClassCastException.
    TextView tvTitle = (TextView) rootView;

    return new HomeItemVeriticalSlideChildBinding((TextView) rootView, tvTitle);
  }
}
