/*
 * Wraps the item_my_download_slide_del_menu layout, whose root is itself the single TextView. bind
 * needs no ID lookup: it casts the root and uses it for both fields.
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

public final class ItemMyDownloadSlideDelMenuBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  /**
   * Same object as root: the layout's only view is its root.
   */
  @NonNull
  public final TextView delmenu;

  private ItemMyDownloadSlideDelMenuBinding(@NonNull TextView rootView, @NonNull TextView delmenu) {
    this.root = rootView;
    this.delmenu = delmenu;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemMyDownloadSlideDelMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDownloadSlideDelMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_download_slide_del_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDownloadSlideDelMenuBinding bind(@NonNull View rootView) {
    // With no child lookups to report, a null root gets its own message here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView delmenu = (TextView) rootView;

    return new ItemMyDownloadSlideDelMenuBinding((TextView) rootView, delmenu);
  }
}
