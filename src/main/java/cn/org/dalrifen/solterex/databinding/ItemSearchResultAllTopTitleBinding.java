/*
 * Binds a row layout with one image view and one text view to typed fields. Either inflate method
 * loads the layout and passes its root to bind. bind resolves both children by id and throws a
 * NullPointerException naming the first one that is missing.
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

public final class ItemSearchResultAllTopTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivExactCover;

  @NonNull
  public final TextView tvTopTitle;

  private ItemSearchResultAllTopTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivExactCover, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.ivExactCover = ivExactCover;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultAllTopTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultAllTopTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below rather than by the inflater, so the
    // inflated root is what bind receives.
    View root = inflater.inflate(R.layout.item_search_result_all_top_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultAllTopTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivExactCover;
      ImageView ivExactCover = ViewBindings.findChildViewById(rootView, id);
      if (ivExactCover == null) {
        break missingId;
      }

      // This id is snake_case while the field is camelCase; if ivExactCover was missing, this
      // lookup never runs.
      id = R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
        break missingId;
      }

      return new ItemSearchResultAllTopTitleBinding((ConstraintLayout) rootView, ivExactCover,
          tvTopTitle);
    }
    // The message uses the resource name rather than the raw integer, so a failure reads as the
    // layout id that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
