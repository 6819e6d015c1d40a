/*
 * Binds one search-result row from activity_search_article_list_item. inflate builds the tree, and
 * bind treats the RelativeLayout root itself as llSearchItem. It then finds an image and three
 * text views beneath the root and stores them with it. Because llSearchItem is the root, it is not
 * looked up and cannot be reported missing. Only the four children can make bind throw.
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
import cn.org.dalrifen.solterex.view.customview.KeyWordsTextView;

public final class ActivitySearchArticleListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView. It is exposed as a public field, while rootView is reached through
   * getRoot.
   */
  @NonNull
  public final RelativeLayout llSearchItem;

  @NonNull
  public final ImageView sdvIcon;

  @NonNull
  public final KeyWordsTextView tvBrief;

  @NonNull
  public final DSTextView tvDate;

  @NonNull
  public final KeyWordsTextView tvTitle;

  private ActivitySearchArticleListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout llSearchItem, @NonNull ImageView sdvIcon,
      @NonNull KeyWordsTextView tvBrief, @NonNull DSTextView tvDate,
      @NonNull KeyWordsTextView tvTitle) {
    this.rootView = rootView;
    this.llSearchItem = llSearchItem;
    this.sdvIcon = sdvIcon;
    this.tvBrief = tvBrief;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchArticleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchArticleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_article_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchArticleListItemBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      // The root is cast before any lookup. A root of the wrong type therefore fails with
      // ClassCastException before any missing child is reported. id is still unassigned here,
      // which compiles because no break can happen before its first assignment.
      RelativeLayout llSearchItem = (RelativeLayout) rootView;

      id = R.id.sdv_icon;
      ImageView sdvIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvIcon == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      KeyWordsTextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tv_date;
      DSTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_title;
      KeyWordsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as llSearchItem, so both fields refer
      // to the same RelativeLayout.
      return new ActivitySearchArticleListItemBinding((RelativeLayout) rootView, llSearchItem,
          sdvIcon, tvBrief, tvDate, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
