/*
 * Turns the item_my_download_detail layout into typed view references. Both inflate overloads end
 * in bind, which finds each required child by ID in a fixed order and either returns an instance
 * with every field set or throws NullPointerException naming the first missing ID. The root is
 * used both as getRoot's result and as the content field.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ItemMyDownloadDetailBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; content refers to the same object.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * Same object as root, taken by casting rootView in bind.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView tvLearningProgress;

  @NonNull
  public final TextView tvVideoSize;

  @NonNull
  public final TextView tvVideoTitle;

  private ItemMyDownloadDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull ConstraintLayout content,
      @NonNull TextView tvLearningProgress, @NonNull TextView tvVideoSize,
      @NonNull TextView tvVideoTitle) {
    this.root = rootView;
    this.cbSelect = cbSelect;
    this.content = content;
    this.tvLearningProgress = tvLearningProgress;
    this.tvVideoSize = tvVideoSize;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMyDownloadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDownloadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root itself for bind; the parent only lends layout params,
    // and addView attaches the root afterwards when asked.
    View root = inflater.inflate(R.layout.item_my_download_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDownloadDetailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id tracks the lookup in progress, so a break leaves it on the first view, in this order,
    // that was not found.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // The root is cast instead of searched for; a root that is not a ConstraintLayout throws
      // ClassCastException.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.tvLearningProgress;
      TextView tvLearningProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvLearningProgress == null) {
        break missingId;
      }

      id = R.id.tv_video_size;
      TextView tvVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSize == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      TextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      return new ItemMyDownloadDetailBinding((ConstraintLayout) rootView, cbSelect, content,
          tvLearningProgress, tvVideoSize, tvVideoTitle);
    }
    // Only a break reaches here; the resource name identifies the missing ID in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
