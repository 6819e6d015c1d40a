/*
 * Binds the home_item_feed_column_chosen layout, a ConstraintLayout holding an article cover, a
 * column logo and three further views, into final fields. inflate builds the tree and hands its
 * root to bind. bind finds each child by id in order and throws a NullPointerException naming the
 * first one absent, so every field of a returned binding is non-null.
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

public final class HomeItemFeedColumnChosenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArticleCover;

  @NonNull
  public final ImageView ivColumnLogo;

  @NonNull
  public final TextView tvArticleTitle;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View tvColumn;

  @NonNull
  public final TextView tvColumnTitle;

  private HomeItemFeedColumnChosenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArticleCover, @NonNull ImageView ivColumnLogo,
      @NonNull TextView tvArticleTitle, @NonNull View tvColumn, @NonNull TextView tvColumnTitle) {
    this.rootView = rootView;
    this.ivArticleCover = ivArticleCover;
    this.ivColumnLogo = ivColumnLogo;
    this.tvArticleTitle = tvArticleTitle;
    this.tvColumn = tvColumn;
    this.tvColumnTitle = tvColumnTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFeedColumnChosenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemFeedColumnChosenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, with parent only providing layout params, then added by hand
    // if attachToParent is true; that case needs a non-null parent.
    View root = inflater.inflate(R.layout.home_item_feed_column_chosen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFeedColumnChosenBinding bind(@NonNull View rootView) {
    // id is set before each lookup so a missing view can be reported by name.
    int id;
    // A failed lookup leaves id at that view's id and breaks to the throw. For example, with
    // tvArticleTitle absent, the message names it, and tvColumn and tvColumnTitle are not
    // searched.
    missingId: {
      id = R.id.ivArticleCover;
      ImageView ivArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleCover == null) {
        break missingId;
      }

      id = R.id.ivColumnLogo;
      ImageView ivColumnLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivColumnLogo == null) {
        break missingId;
      }

      id = R.id.tvArticleTitle;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tvColumn;
      View tvColumn = ViewBindings.findChildViewById(rootView, id);
      if (tvColumn == null) {
        break missingId;
      }

      id = R.id.tvColumnTitle;
      TextView tvColumnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvColumnTitle == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a ConstraintLayout; otherwise it throws
      // ClassCastException after all lookups have succeeded.
      return new HomeItemFeedColumnChosenBinding((ConstraintLayout) rootView, ivArticleCover,
          ivColumnLogo, tvArticleTitle, tvColumn, tvColumnTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
