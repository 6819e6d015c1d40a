/*
 * Binds the item_article_topic_header layout: a LinearLayout root holding an ImageView under
 * sdv_cover and a DSTextView under tv_description. inflate creates the views and passes the root
 * to bind, which checks the two ids in that order. bind either builds the binding with both views
 * or throws a NullPointerException naming the first absent id.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ItemArticleTopicHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView sdvCover;

  @NonNull
  public final DSTextView tvDescription;

  private ItemArticleTopicHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView sdvCover, @NonNull DSTextView tvDescription) {
    this.rootView = rootView;
    this.sdvCover = sdvCover;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleTopicHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleTopicHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attaching happens in the next step, so bind
    // always receives the layout root.
    View root = inflater.inflate(R.layout.item_article_topic_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleTopicHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If sdv_cover is missing, the block exits before tv_description is searched, so id still
    // holds R.id.sdv_cover when the message is built.
    missingId: {
      id = R.id.sdv_cover;
      ImageView sdvCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvCover == null) {
        break missingId;
      }

      id = R.id.tv_description;
      DSTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemArticleTopicHeaderBinding((LinearLayout) rootView, sdvCover, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
