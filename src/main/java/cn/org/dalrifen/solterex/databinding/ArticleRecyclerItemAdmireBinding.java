/*
 * Binds the admire row layout: inflate builds it from the layout resource and optionally adds it
 * to a parent, then bind looks up the two RoundTextView children and the text view by id and keeps
 * them, with the root, in final fields.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class ArticleRecyclerItemAdmireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView rtvBg;

  @NonNull
  public final RoundTextView rtvDes;

  @NonNull
  public final TextView tvYimi;

  private ArticleRecyclerItemAdmireBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView rtvBg, @NonNull RoundTextView rtvDes, @NonNull TextView tvYimi) {
    this.rootView = rootView;
    this.rtvBg = rtvBg;
    this.rtvDes = rtvDes;
    this.tvYimi = tvYimi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleRecyclerItemAdmireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleRecyclerItemAdmireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent; adding it is left to attachToParent.
    View root = inflater.inflate(R.layout.article_recycler_item_admire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleRecyclerItemAdmireBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run rtvBg, rtvDes, tvYimi; a break at any of them leaves id on that view, so if
    // rtvDes is missing, tvYimi is never searched and the message names rtvDes.
    missingId: {
      id = R.id.rtvBg;
      RoundTextView rtvBg = ViewBindings.findChildViewById(rootView, id);
      if (rtvBg == null) {
        break missingId;
      }

      id = R.id.rtvDes;
      RoundTextView rtvDes = ViewBindings.findChildViewById(rootView, id);
      if (rtvDes == null) {
        break missingId;
      }

      id = R.id.tvYimi;
      TextView tvYimi = ViewBindings.findChildViewById(rootView, id);
      if (tvYimi == null) {
        break missingId;
      }

      // The root is cast only after all three children are found, so a missing child is reported
      // before a wrong root type would be.
      return new ArticleRecyclerItemAdmireBinding((ConstraintLayout) rootView, rtvBg, rtvDes,
          tvYimi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
