/*
 * Binds the act_downloading layout to five typed views: a progress bar, a RecyclerView, a title
 * bar and two DSTextViews. inflate creates the tree and calls bind. bind looks up each child by id
 * and builds the binding only when all five are present; otherwise it throws a
 * NullPointerException with the missing id's name. getRoot returns the ConstraintLayout that holds
 * them.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ActDownloadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbStorageRate;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final BaseTitleTextView titlebarDownloading;

  @NonNull
  public final DSTextView tvStartOrStopAll;

  @NonNull
  public final DSTextView tvStorageInfo;

  /**
   * Private, so bind is the only producer. tvStartOrStopAll and tvStorageInfo share the DSTextView
   * type, so their order here must match the fields.
   */
  private ActDownloadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbStorageRate, @NonNull RecyclerView rvList,
      @NonNull BaseTitleTextView titlebarDownloading, @NonNull DSTextView tvStartOrStopAll,
      @NonNull DSTextView tvStorageInfo) {
    this.rootView = rootView;
    this.pbStorageRate = pbStorageRate;
    this.rvList = rvList;
    this.titlebarDownloading = titlebarDownloading;
    this.tvStartOrStopAll = tvStartOrStopAll;
    this.tvStorageInfo = tvStorageInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDownloadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDownloadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout parameters. Attaching happens on the next line
    // when asked, and always before bind runs.
    View root = inflater.inflate(R.layout.act_downloading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDownloadingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups go in field order and stop at the first null. For example, a layout lacking
      // rv_list reports rv_list even if tv_storage_info is also absent.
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

      id = R.id.titlebar_downloading;
      BaseTitleTextView titlebarDownloading = ViewBindings.findChildViewById(rootView, id);
      if (titlebarDownloading == null) {
        break missingId;
      }

      id = R.id.tv_start_or_stop_all;
      DSTextView tvStartOrStopAll = ViewBindings.findChildViewById(rootView, id);
      if (tvStartOrStopAll == null) {
        break missingId;
      }

      id = R.id.tv_storage_info;
      DSTextView tvStorageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageInfo == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after every child lookup. A root of a different type
      // throws ClassCastException at this point.
      return new ActDownloadingBinding((ConstraintLayout) rootView, pbStorageRate, rvList,
          titlebarDownloading, tvStartOrStopAll, tvStorageInfo);
    }
    // The message carries the full resource name of the id that was last tried, which is the first
    // one not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
