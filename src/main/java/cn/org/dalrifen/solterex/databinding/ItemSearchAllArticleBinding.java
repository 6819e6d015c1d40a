/*
 * Wraps the item_search_all_article layout, a ConstraintLayout with a cover image and three text
 * views, in a binding with typed final fields. Both inflate overloads end in bind. bind finds the
 * four children by their camelCase ids in a fixed order and builds the binding from them, or
 * throws a NullPointerException naming the first id not present under the root.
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

public final class ItemSearchAllArticleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivArticleCover;

  @NonNull
  public final TextView tvArticleBrief;

  @NonNull
  public final TextView tvArticleTitle;

  @NonNull
  public final TextView tvBottom;

  private ItemSearchAllArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivArticleCover, @NonNull TextView tvArticleBrief,
      @NonNull TextView tvArticleTitle, @NonNull TextView tvBottom) {
    this.rootView = rootView;
    this.ivArticleCover = ivArticleCover;
    this.tvArticleBrief = tvArticleBrief;
    this.tvArticleTitle = tvArticleTitle;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAllArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes produce no layout parameters, and the
    // caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAllArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_search_all_article, parent, false);
    // Setting attachToParent to true needs a non-null parent, since addView is called on it
    // directly. The root is attached before bind runs, which leaves the lookups unchanged.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAllArticleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Example: if ivArticleCover and tvArticleBrief resolve but tvArticleTitle does not, the break
    // leaves id as R.id.tvArticleTitle. tvBottom is then never searched for, and the message names
    // tvArticleTitle.
    missingId: {
      id = R.id.ivArticleCover;
      ImageView ivArticleCover = ViewBindings.findChildViewById(rootView, id);
      if (ivArticleCover == null) {
        break missingId;
      }

      id = R.id.tvArticleBrief;
      TextView tvArticleBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleBrief == null) {
        break missingId;
      }

      id = R.id.tvArticleTitle;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      id = R.id.tvBottom;
      TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
      if (tvBottom == null) {
        break missingId;
      }

      // The ConstraintLayout cast requires the inflated root to be that type; a different root
      // throws a ClassCastException before any binding exists.
      return new ItemSearchAllArticleBinding((ConstraintLayout) rootView, ivArticleCover,
          tvArticleBrief, tvArticleTitle, tvBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
