/*
 * Holds the views of the act_my_download layout in typed, non-null fields, so callers can use them
 * without looking each one up by ID. A caller either inflates the layout through one of the two
 * inflate methods, which both end in bind, or passes an already inflated tree straight to bind.
 * bind looks up each required child by resource ID in a fixed order and builds the object only
 * when every lookup succeeds. The first missing ID stops it with a NullPointerException that names
 * that ID. All fields are final and set once in the private constructor, so an instance keeps the
 * views it was built with.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ActMyDownloadBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to LinearLayout, so a root of any
   * other type fails there with ClassCastException before this field is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSuccess;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout llDownloadingItem;

  @NonNull
  public final LinearLayout llDownloadingView;

  @NonNull
  public final ProgressBar pbStorageRate;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final BaseTitleTextView titlebarMydonwload;

  @NonNull
  public final DSTextView tv1;

  @NonNull
  public final DSTextView tvDownloadNum;

  @NonNull
  public final DSTextView tvDownloadProgress;

  @NonNull
  public final DSTextView tvDownloadingName;

  @NonNull
  public final DSTextView tvStorageInfo;

  private ActMyDownloadBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clSuccess,
      @NonNull ImageView ivArrow, @NonNull LinearLayout llDownloadingItem,
      @NonNull LinearLayout llDownloadingView, @NonNull ProgressBar pbStorageRate,
      @NonNull RecyclerView rvList, @NonNull BaseTitleTextView titlebarMydonwload,
      @NonNull DSTextView tv1, @NonNull DSTextView tvDownloadNum,
      @NonNull DSTextView tvDownloadProgress, @NonNull DSTextView tvDownloadingName,
      @NonNull DSTextView tvStorageInfo) {
    this.rootView = rootView;
    this.clSuccess = clSuccess;
    this.ivArrow = ivArrow;
    this.llDownloadingItem = llDownloadingItem;
    this.llDownloadingView = llDownloadingView;
    this.pbStorageRate = pbStorageRate;
    this.rvList = rvList;
    this.titlebarMydonwload = titlebarMydonwload;
    this.tv1 = tv1;
    this.tvDownloadNum = tvDownloadNum;
    this.tvDownloadProgress = tvDownloadProgress;
    this.tvDownloadingName = tvDownloadingName;
    this.tvStorageInfo = tvStorageInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout params are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the call returns the root view itself rather
    // than the parent. Any attaching happens on the next lines.
    View root = inflater.inflate(R.layout.act_my_download, parent, false);
    // A true attachToParent requires a non-null parent, because addView is then called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyDownloadBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress. When a lookup returns null, the labeled break
    // leaves the block with id still set to that view's ID, and the code after the block reports
    // it.
    int id;
    missingId: {
      // Lookups run in this order. If, for example, both iv_arrow and rv_list are absent, the
      // break happens at iv_arrow and only that name is reported.
      id = R.id.cl_success;
      ConstraintLayout clSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clSuccess == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_downloading_item;
      LinearLayout llDownloadingItem = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadingItem == null) {
        break missingId;
      }

      id = R.id.ll_downloading_view;
      LinearLayout llDownloadingView = ViewBindings.findChildViewById(rootView, id);
      if (llDownloadingView == null) {
        break missingId;
      }

      id = R.id.pb_storage_rate;
      ProgressBar pbStorageRate = ViewBindings.findChildViewById(rootView, id);
      if (pbStorageRate == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titlebar_mydonwload;
      BaseTitleTextView titlebarMydonwload = ViewBindings.findChildViewById(rootView, id);
      if (titlebarMydonwload == null) {
        break missingId;
      }

      id = R.id.tv1;
      DSTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_download_num;
      DSTextView tvDownloadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadNum == null) {
        break missingId;
      }

      id = R.id.tv_download_progress;
      DSTextView tvDownloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadProgress == null) {
        break missingId;
      }

      id = R.id.tv_downloading_name;
      DSTextView tvDownloadingName = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadingName == null) {
        break missingId;
      }

      id = R.id.tv_storage_info;
      DSTextView tvStorageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageInfo == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views. The root cast here requires the
      // layout's root to be a LinearLayout.
      return new ActMyDownloadBinding((LinearLayout) rootView, clSuccess, ivArrow, llDownloadingItem,
          llDownloadingView, pbStorageRate, rvList, titlebarMydonwload, tv1, tvDownloadNum,
          tvDownloadProgress, tvDownloadingName, tvStorageInfo);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in something like id/cl_success rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
