/*
 * Binds an empty-search-result layout whose root is a ConstraintLayout holding a single ImageView.
 * inflate produces the root, and bind finds that one child by id, throwing if it is absent.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ArticleLayoutColumnSearchReasultEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView view1;

  private ArticleLayoutColumnSearchReasultEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView view1) {
    this.rootView = rootView;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleLayoutColumnSearchReasultEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view detached; the caller places getRoot() in a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleLayoutColumnSearchReasultEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent controls only the addView call below, so a true value requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.article_layout_column_search_reasult_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleLayoutColumnSearchReasultEmptyBinding bind(@NonNull View rootView) {
    // The lookup records its id so that a missing view can be reported.
    int id;
    missingId: {
      id = R.id.view1;
      ImageView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // The root cast is unchecked, so a layout whose top element is another type fails here with
      // ClassCastException.
      return new ArticleLayoutColumnSearchReasultEmptyBinding((ConstraintLayout) rootView, view1);
    }
    // There is only one lookup, so whenever this line runs, id is R.id.view1 and the message names
    // that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
