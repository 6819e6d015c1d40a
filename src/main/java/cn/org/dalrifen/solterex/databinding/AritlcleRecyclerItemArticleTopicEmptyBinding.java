/*
 * Wraps the aritlcle_recycler_item_article_topic_empty layout: a ConstraintLayout root holding one
 * required ImageView with id sdv_icon. The inflate overloads inflate the layout and pass the root
 * to bind. bind finds that ImageView among the root's descendants and either builds the binding or
 * throws a NullPointerException naming the id.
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

public final class AritlcleRecyclerItemArticleTopicEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView sdvIcon;

  private AritlcleRecyclerItemArticleTopicEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView sdvIcon) {
    this.rootView = rootView;
    this.sdvIcon = sdvIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AritlcleRecyclerItemArticleTopicEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AritlcleRecyclerItemArticleTopicEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here whatever the flag says, so the parent only supplies layout params. A
    // true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.aritlcle_recycler_item_article_topic_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AritlcleRecyclerItemArticleTopicEmptyBinding bind(@NonNull View rootView) {
    // Leaving the missingId block reports the id of the first required view not found.
    int id;
    missingId: {
      id = R.id.sdv_icon;
      ImageView sdvIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvIcon == null) {
        break missingId;
      }

      // Reached only after sdvIcon was found; the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new AritlcleRecyclerItemArticleTopicEmptyBinding((ConstraintLayout) rootView, sdvIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
