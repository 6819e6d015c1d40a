/*
 * Binds the act_downloading_list_item layout to six typed views: a CheckBox, a ProgressBar, an
 * ImageView and three TextViews. The three-argument inflate lets a caller pass a parent for layout
 * parameters without attaching to it, then bind finds each child by id. If any child is absent,
 * bind throws a NullPointerException naming its id. Otherwise it returns a binding whose getRoot
 * is the item's ConstraintLayout.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ActDownloadingListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final ProgressBar pbRate;

  @NonNull
  public final ImageView sdvVideoThumb;

  @NonNull
  public final TextView tvStateOrRate;

  @NonNull
  public final TextView tvVideoSize;

  @NonNull
  public final TextView tvVideoTitle;

  /**
   * Private, so bind is the only producer. The three TextView parameters share a type, so their
   * order must match tvStateOrRate, tvVideoSize and tvVideoTitle.
   */
  private ActDownloadingListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull ProgressBar pbRate, @NonNull ImageView sdvVideoThumb,
      @NonNull TextView tvStateOrRate, @NonNull TextView tvVideoSize,
      @NonNull TextView tvVideoTitle) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.pbRate = pbRate;
    this.sdvVideoThumb = sdvVideoThumb;
    this.tvStateOrRate = tvStateOrRate;
    this.tvVideoSize = tvVideoSize;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDownloadingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDownloadingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching gives the root layout parameters from that
    // parent. The root is returned on its own, so the caller or the next line decides where it
    // goes.
    View root = inflater.inflate(R.layout.act_downloading_list_item, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDownloadingListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The ids are tried in field order, and the first null ends the block. If cb_select is
      // missing, none of the later views are looked up.
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.pb_rate;
      ProgressBar pbRate = ViewBindings.findChildViewById(rootView, id);
      if (pbRate == null) {
        break missingId;
      }

      id = R.id.sdv_video_thumb;
      ImageView sdvVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (sdvVideoThumb == null) {
        break missingId;
      }

      // This id is camel case, unlike its neighbours, so the constant is R.id.tvStateOrRate.
      id = R.id.tvStateOrRate;
      TextView tvStateOrRate = ViewBindings.findChildViewById(rootView, id);
      if (tvStateOrRate == null) {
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

      // The root is cast to ConstraintLayout only once all six children have been found. Any other
      // root type throws ClassCastException.
      return new ActDownloadingListItemBinding((ConstraintLayout) rootView, cbSelect, pbRate,
          sdvVideoThumb, tvStateOrRate, tvVideoSize, tvVideoTitle);
    }
    // The reported name is that of the last id tried, for example the full name of tv_video_size
    // when that view is the first one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
