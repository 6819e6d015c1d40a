/*
 * Binds the content_search_tag_section layout, whose only view is a TextView root, and exposes it
 * both as rootView and as copy.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class DoubleTextBinding2 implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView copy;

  public DoubleTextBinding2(@NonNull TextView rootView,
      @NonNull TextView copy) {
    this.rootView = rootView;
    this.copy = copy;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DoubleTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DoubleTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_search_tag_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DoubleTextBinding2 bind(@NonNull View rootView) {
    // A null rootView would pass the cast below and leave both fields null, so it is rejected
    // first with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the text view itself. A layout whose top view is not a TextView throws
    // ClassCastException here.
    TextView copy = (TextView) rootView;

    // The same instance fills both parameters, so copy and getRoot refer to one view.
    return new DoubleTextBinding2(copy, copy);
  }
}
