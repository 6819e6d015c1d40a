/*
 * Binds the search no-message layout: inflate creates it, and bind resolves six child views by id
 * and stores them in final fields on the returned object. bind checks the views in the order gp,
 * imgAnchor, tvContent, tvNoWantedResult, tvSuggest, vBg. It stops at the first missing one and
 * throws with its resource name instead of returning a partial binding.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class LayoutSearchNoMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Group gp;

  @NonNull
  public final ImageView imgAnchor;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNoWantedResult;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final View vBg;

  private LayoutSearchNoMessageBinding(@NonNull ConstraintLayout rootView, @NonNull Group gp,
      @NonNull ImageView imgAnchor, @NonNull TextView tvContent,
      @NonNull TextView tvNoWantedResult, @NonNull TextView tvSuggest, @NonNull View vBg) {
    this.rootView = rootView;
    this.gp = gp;
    this.imgAnchor = imgAnchor;
    this.tvContent = tvContent;
    this.tvNoWantedResult = tvNoWantedResult;
    this.tvSuggest = tvSuggest;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchNoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent; the caller places getRoot() in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchNoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params. When attachToParent is
    // true the root is added afterwards, so callers passing true must also pass a parent.
    View root = inflater.inflate(R.layout.layout_search_no_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchNoMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported below.
    int id;
    missingId: {
      // Each lookup first records its id, so the exception below can report exactly which view
      // broke the chain. Views after that one are never looked up.
      id = R.id.gp;
      Group gp = ViewBindings.findChildViewById(rootView, id);
      if (gp == null) {
        break missingId;
      }

      id = R.id.imgAnchor;
      ImageView imgAnchor = ViewBindings.findChildViewById(rootView, id);
      if (imgAnchor == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_no_wanted_result;
      TextView tvNoWantedResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNoWantedResult == null) {
        break missingId;
      }

      id = R.id.tv_suggest;
      TextView tvSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvSuggest == null) {
        break missingId;
      }

      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);
      if (vBg == null) {
        break missingId;
      }

      // Only reached when all six lookups succeeded; the root must be a ConstraintLayout or the
      // cast fails.
      return new LayoutSearchNoMessageBinding((ConstraintLayout) rootView, gp, imgAnchor, tvContent,
          tvNoWantedResult, tvSuggest, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
