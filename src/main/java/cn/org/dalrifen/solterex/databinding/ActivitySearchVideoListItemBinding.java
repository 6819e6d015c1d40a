/*
 * Inflates or wraps a RelativeLayout item view and finds seven of its descendants by id, then
 * keeps typed references to them in final fields so callers do not repeat the lookups. The
 * one-argument inflate calls the three-argument one, which inflates the layout, attaches it if
 * asked, and then passes it to bind. bind finds every view before it calls the private
 * constructor, so a returned instance never holds a null field. If any lookup fails, bind throws a
 * NullPointerException that names the missing id instead of returning a partial binding.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.KeyWordsTextView;

public final class ActivitySearchVideoListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flIcon;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final RelativeLayout rlSearchItem;

  @NonNull
  public final ImageView sdvIcon;

  @NonNull
  public final DSTextView tvClass;

  @NonNull
  public final KeyWordsTextView tvContent;

  @NonNull
  public final KeyWordsTextView tvTitle;

  @NonNull
  public final DSTextView tvTopicTag;

  private ActivitySearchVideoListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flIcon, @NonNull ImageView ivPlay, @NonNull RelativeLayout rlSearchItem,
      @NonNull ImageView sdvIcon, @NonNull DSTextView tvClass, @NonNull KeyWordsTextView tvContent,
      @NonNull KeyWordsTextView tvTitle, @NonNull DSTextView tvTopicTag) {
    this.rootView = rootView;
    this.flIcon = flIcon;
    this.ivPlay = ivPlay;
    this.rlSearchItem = rlSearchItem;
    this.sdvIcon = sdvIcon;
    this.tvClass = tvClass;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.tvTopicTag = tvTopicTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchVideoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchVideoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view by hand below, so layout params are still
    // computed against parent while bind receives the inflated view; inflating with attach set to
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_search_video_list_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchVideoListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fl_icon;
      FrameLayout flIcon = ViewBindings.findChildViewById(rootView, id);
      if (flIcon == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      // rlSearchItem is the root itself, not a child found by id, so it can never be missing; the
      // cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout rlSearchItem = (RelativeLayout) rootView;

      id = R.id.sdv_icon;
      ImageView sdvIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvIcon == null) {
        break missingId;
      }

      id = R.id.tv_class;
      DSTextView tvClass = ViewBindings.findChildViewById(rootView, id);
      if (tvClass == null) {
        break missingId;
      }

      id = R.id.tv_content;
      KeyWordsTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      KeyWordsTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_topic_tag;
      DSTextView tvTopicTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicTag == null) {
        break missingId;
      }

      return new ActivitySearchVideoListItemBinding((RelativeLayout) rootView, flIcon, ivPlay,
          rlSearchItem, sdvIcon, tvClass, tvContent, tvTitle, tvTopicTag);
    }
    // id still holds the last id tried, so the message names the first missing view in lookup
    // order; for example, with both iv_play and tv_title absent, the chain stops at iv_play and
    // only that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
