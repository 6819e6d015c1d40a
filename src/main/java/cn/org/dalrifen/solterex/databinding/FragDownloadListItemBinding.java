/*
 * Binds a download list row, frag_download_list_item: a state image and three DSTextView labels
 * for series catalog number, video size and title under a ConstraintLayout. Rows are made through
 * inflate or by binding an existing root; either way bind checks all four IDs before any field is
 * set, so a constructed binding never has null views.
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
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class FragDownloadListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final DSTextView tvSeriesCatalogNum;

  @NonNull
  public final DSTextView tvVideoSize;

  @NonNull
  public final DSTextView tvVideoTitle;

  private FragDownloadListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivState, @NonNull DSTextView tvSeriesCatalogNum,
      @NonNull DSTextView tvVideoSize, @NonNull DSTextView tvVideoTitle) {
    this.rootView = rootView;
    this.ivState = ivState;
    this.tvSeriesCatalogNum = tvSeriesCatalogNum;
    this.tvVideoSize = tvVideoSize;
    this.tvVideoTitle = tvVideoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDownloadListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for inflating without a container; the result is detached and its root gets no
    // layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDownloadListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach step is kept out of the inflate call so that bind always receives the row root
    // itself, not the parent the inflater would return when attaching.
    View root = inflater.inflate(R.layout.frag_download_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDownloadListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The state image is looked up first, so a layout missing several IDs reports iv_state
      // before any text view.
      id = R.id.iv_state;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tv_series_catalog_num;
      DSTextView tvSeriesCatalogNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSeriesCatalogNum == null) {
        break missingId;
      }

      id = R.id.tv_video_size;
      DSTextView tvVideoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSize == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      DSTextView tvVideoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      return new FragDownloadListItemBinding((ConstraintLayout) rootView, ivState,
          tvSeriesCatalogNum, tvVideoSize, tvVideoTitle);
    }
    // Reached only after a break; the exception type is NullPointerException even though the cause
    // is a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
