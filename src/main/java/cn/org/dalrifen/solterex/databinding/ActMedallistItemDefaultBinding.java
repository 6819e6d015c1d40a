/*
 * Gives typed access to the act_medallist_item_default layout. It binds the same three ids and
 * types as ActMedallistItemBinding under a RelativeLayout root, but inflates a different layout
 * resource. inflate builds the tree, and bind resolves sdv_medal, tv_brief and tv_name in order,
 * returning a binding only when all three exist.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ActMedallistItemDefaultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sdvMedal;

  @NonNull
  public final DSTextView tvBrief;

  @NonNull
  public final DSTextView tvName;

  private ActMedallistItemDefaultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sdvMedal, @NonNull DSTextView tvBrief, @NonNull DSTextView tvName) {
    this.rootView = rootView;
    this.sdvMedal = sdvMedal;
    this.tvBrief = tvBrief;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMedallistItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMedallistItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params since attach is false. attachToParent true requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.act_medallist_item_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMedallistItemDefaultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.sdv_medal;
      ImageView sdvMedal = ViewBindings.findChildViewById(rootView, id);
      if (sdvMedal == null) {
        break missingId;
      }

      // Reached only if sdv_medal was found. When both sdv_medal and tv_brief are absent, the
      // message names sdv_medal, so restoring one missing view can reveal the next.
      id = R.id.tv_brief;
      DSTextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_name;
      DSTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ActMedallistItemDefaultBinding((RelativeLayout) rootView, sdvMedal, tvBrief,
          tvName);
    }
    // getResourceName yields package:id/entry, so a missing tv_name is reported as
    // <package>:id/tv_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
