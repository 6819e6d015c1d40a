/*
 * Binds one item of the share list layout, frag_dlg_share_item: an icon, a smaller subscript image
 * and a title under a ConstraintLayout root. Instances come only from bind, reached directly or
 * through either inflate overload, and carry non-null references to the three views.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class FragDlgShareItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivShareIcon;

  @NonNull
  public final ImageView ivShareSubscript;

  @NonNull
  public final TextView tvShareTitle;

  private FragDlgShareItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivShareIcon, @NonNull ImageView ivShareSubscript,
      @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.ivShareIcon = ivShareIcon;
    this.ivShareSubscript = ivShareSubscript;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDlgShareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters for, so the layout_
    // attributes on the XML root are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDlgShareItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.frag_dlg_share_item, parent, false);
    // attachToParent with a null parent fails here with NullPointerException, because the
    // @Nullable parent is not checked against the flag.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDlgShareItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order icon, subscript, title; the first absent one ends the search and is
    // the one reported.
    missingId: {
      id = R.id.ivShareIcon;
      ImageView ivShareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivShareIcon == null) {
        break missingId;
      }

      id = R.id.ivShareSubscript;
      ImageView ivShareSubscript = ViewBindings.findChildViewById(rootView, id);
      if (ivShareSubscript == null) {
        break missingId;
      }

      id = R.id.tvShareTitle;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      return new FragDlgShareItemBinding((ConstraintLayout) rootView, ivShareIcon, ivShareSubscript,
          tvShareTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
