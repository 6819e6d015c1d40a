/*
 * Holds the views of the act_my_download_detail layout, whose root is a ConstraintLayout, in five
 * typed child fields. inflate creates the tree without attaching it, adds it to the parent when
 * asked, and hands it to bind. bind finds each child by ID in a fixed order and throws a
 * NullPointerException naming the first ID that is absent.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ActMyDownloadDetailBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the given view to ConstraintLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar pbStorageRate;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final BaseTitleTextView titlebarDownloadDetail;

  @NonNull
  public final DSTextView tvStorageInfo;

  @NonNull
  public final TextView tvTitle;

  private ActMyDownloadDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar pbStorageRate, @NonNull RecyclerView rvList,
      @NonNull BaseTitleTextView titlebarDownloadDetail, @NonNull DSTextView tvStorageInfo,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.pbStorageRate = pbStorageRate;
    this.rvList = rvList;
    this.titlebarDownloadDetail = titlebarDownloadDetail;
    this.tvStorageInfo = tvStorageInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMyDownloadDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMyDownloadDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_my_download_detail, parent, false);
    // Attaching requires a non-null parent, since addView is called on it as given.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMyDownloadDetailBinding bind(@NonNull View rootView) {
    // Keeps the ID of the current lookup, so that after a break the error names the view that was
    // not found.
    int id;
    missingId: {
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

      id = R.id.titlebar_download_detail;
      BaseTitleTextView titlebarDownloadDetail = ViewBindings.findChildViewById(rootView, id);
      if (titlebarDownloadDetail == null) {
        break missingId;
      }

      id = R.id.tv_storage_info;
      DSTextView tvStorageInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageInfo == null) {
        break missingId;
      }

      // This lookup is typed as a plain TextView, unlike tvStorageInfo above, so the layout entry
      // only needs to be some TextView.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Runs only after all five views were found. Each field then holds a non-null view.
      return new ActMyDownloadDetailBinding((ConstraintLayout) rootView, pbStorageRate, rvList,
          titlebarDownloadDetail, tvStorageInfo, tvTitle);
    }
    // The numeric ID is resolved to its full resource name, such as one ending in id/rv_list, to
    // make the exception message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
