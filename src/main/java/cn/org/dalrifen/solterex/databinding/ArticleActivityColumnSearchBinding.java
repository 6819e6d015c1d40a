/*
 * Wraps the article_activity_column_search layout, a LinearLayout root holding an included search
 * header and a FrameLayout. bind finds the header view by id and wraps it in a nested
 * LayoutSearchHeaderBinding through that class's own bind. It then finds flContent and throws
 * naming the first id it could not find. The inflate overloads inflate the layout and end in bind.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ArticleActivityColumnSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding rather than a view, built from the view found with id columnSearchHeader.
   */
  @NonNull
  public final LayoutSearchHeaderBinding columnSearchHeader;

  @NonNull
  public final FrameLayout flContent;

  private ArticleActivityColumnSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSearchHeaderBinding columnSearchHeader, @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.columnSearchHeader = columnSearchHeader;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleActivityColumnSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleActivityColumnSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.article_activity_column_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleActivityColumnSearchBinding bind(@NonNull View rootView) {
    // Leaving the missingId block reports the id of the first required view not found.
    int id;
    missingId: {
      id = R.id.columnSearchHeader;
      View columnSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (columnSearchHeader == null) {
        break missingId;
      }
      // The header's own bind runs before flContent is looked up. Any failure it raises surfaces
      // first, and a missing flContent is reported only once the header binds.
      LayoutSearchHeaderBinding binding_columnSearchHeader = LayoutSearchHeaderBinding.bind(columnSearchHeader);

      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      return new ArticleActivityColumnSearchBinding((LinearLayout) rootView, binding_columnSearchHeader,
          flContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
