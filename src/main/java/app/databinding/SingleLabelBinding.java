/*
 * Binds the content_search_tag_header layout, whose root is a single DSTextView, so the binding
 * holds only that root and does no child lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class SingleLabelBinding implements ViewBinding {
  @NonNull
  public final DSTextView rootView;

  public SingleLabelBinding(@NonNull DSTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public DSTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent set to true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.content_search_tag_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleLabelBinding bind(@NonNull View rootView) {
    // Casting null would succeed and leave rootView null, so this check keeps the field non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's top view must be a DSTextView, or this cast throws ClassCastException.
    return new SingleLabelBinding((DSTextView) rootView);
  }
}
