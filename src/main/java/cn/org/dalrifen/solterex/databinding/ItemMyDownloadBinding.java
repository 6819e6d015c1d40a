/*
 * Turns the item_my_download layout into typed view references. Both inflate overloads build the
 * tree and pass its root to bind, which looks up each required child by ID and either returns an
 * instance with every field set or throws NullPointerException naming the first missing ID. The
 * root serves both as getRoot's result and as the content field.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ItemMyDownloadBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot; content holds the same object.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * Same object as root; bind takes it from rootView rather than by ID lookup.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView sdvVideoThumb;

  @NonNull
  public final TextView tvStudySate;

  @NonNull
  public final TextView tvVideoSize;

  @NonNull
  public final TextView tvVideoTitle;

  private ItemMyDownloadBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull ConstraintLayout content, @NonNull ImageView sdvVideoThumb,
      @NonNull TextView tvStudySate, @NonNull TextView tvVideoSize, @NonNull TextView tvVideoTitle) {
    this.root = rootView;
    this.cbSelect = cbSelect;
    this.content = content;
    this.sdvVideoThumb = sdvVideoThumb;
    this.tvStudySate = tvStudySate;
    this.tvVideoSize = tvVideoSize;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root, which bind needs; the parent still supplies
    // layout params, and addView attaches the root afterwards when asked.
    View root = inflater.inflate(R.layout.item_my_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyDownloadBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each lookup sets id first and breaks out on null; with cb_select and tvStudySate both
    // absent, the message would name cb_select.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      // The root is not among the views searched, so content is cast from rootView; a root of
      // another type throws ClassCastException here.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.sdv_video_thumb;
      ImageView sdvVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (sdvVideoThumb == null) {
        break missingId;
      }

      id = R.id.tvStudySate;
      TextView tvStudySate = ViewBindings.findChildViewById(rootView, id);
      if (tvStudySate == null) {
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

      return new ItemMyDownloadBinding((ConstraintLayout) rootView, cbSelect, content,
          sdvVideoThumb, tvStudySate, tvVideoSize, tvVideoTitle);
    }
    // Reached only by a break; the message gives the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
