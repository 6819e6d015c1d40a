/*
 * Gives typed access to the act_medallist_item layout: a RelativeLayout root holding one ImageView
 * and two DSTextViews. inflate builds the tree and optionally adds it to a parent. bind then
 * resolves sdv_medal, tv_brief and tv_name in that order before building the binding.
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

public final class ActMedallistItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sdvMedal;

  @NonNull
  public final DSTextView tvBrief;

  @NonNull
  public final DSTextView tvName;

  private ActMedallistItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView sdvMedal,
      @NonNull DSTextView tvBrief, @NonNull DSTextView tvName) {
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
  public static ActMedallistItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMedallistItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent given and attach false, parent only supplies layout params for the root.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.act_medallist_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMedallistItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // If a view with this id is found but is not an ImageView, the assignment throws
      // ClassCastException instead of breaking out.
      id = R.id.sdv_medal;
      ImageView sdvMedal = ViewBindings.findChildViewById(rootView, id);
      if (sdvMedal == null) {
        break missingId;
      }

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

      // The root cast requires a RelativeLayout; any other root type throws ClassCastException.
      return new ActMedallistItemBinding((RelativeLayout) rootView, sdvMedal, tvBrief, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
