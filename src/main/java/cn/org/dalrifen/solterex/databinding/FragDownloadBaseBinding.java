/*
 * Binds frag_download_base, a ConstraintLayout panel with a list, a start-download area, cancel
 * and start labels, a count label and two hints. Both inflate overloads pass the inflated root to
 * bind, which checks seven child IDs one after another and constructs the binding only when every
 * lookup returns a view. The binding keeps references and does no work of its own; all behaviour
 * belongs to whatever code reads the public fields.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class FragDownloadBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout rlStartDownload;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final DSTextView tvCancel;

  @NonNull
  public final DSTextView tvDownloadCount;

  @NonNull
  public final DSTextView tvDownloadPanelHint;

  @NonNull
  public final DSTextView tvStartDownload;

  @NonNull
  public final DSTextView tvTitleHint;

  /**
   * Private, so that a binding can only come from bind, which has already shown that every
   * argument is non-null.
   */
  private FragDownloadBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlStartDownload, @NonNull RecyclerView rvList,
      @NonNull DSTextView tvCancel, @NonNull DSTextView tvDownloadCount,
      @NonNull DSTextView tvDownloadPanelHint, @NonNull DSTextView tvStartDownload,
      @NonNull DSTextView tvTitleHint) {
    this.rootView = rootView;
    this.rlStartDownload = rlStartDownload;
    this.rvList = rvList;
    this.tvCancel = tvCancel;
    this.tvDownloadCount = tvDownloadCount;
    this.tvDownloadPanelHint = tvDownloadPanelHint;
    this.tvStartDownload = tvStartDownload;
    this.tvTitleHint = tvTitleHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDownloadBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDownloadBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout parameters that fit
    // the parent while leaving the attach decision to the flag below.
    View root = inflater.inflate(R.layout.frag_download_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDownloadBaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes id before its lookup, and a null result breaks out with id still set, so
      // the thrown message names exactly that view. Trace: if tv_download_count is missing, the
      // first three lookups succeed, the fourth breaks, and the message ends with the name for
      // tv_download_count.
      id = R.id.rl_start_download;
      RelativeLayout rlStartDownload = ViewBindings.findChildViewById(rootView, id);
      if (rlStartDownload == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      DSTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_download_count;
      DSTextView tvDownloadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadCount == null) {
        break missingId;
      }

      id = R.id.tv_download_panel_hint;
      DSTextView tvDownloadPanelHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPanelHint == null) {
        break missingId;
      }

      id = R.id.tv_start_download;
      DSTextView tvStartDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDownload == null) {
        break missingId;
      }

      id = R.id.tv_title_hint;
      DSTextView tvTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHint == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups returned views; the cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragDownloadBaseBinding((ConstraintLayout) rootView, rlStartDownload, rvList,
          tvCancel, tvDownloadCount, tvDownloadPanelHint, tvStartDownload, tvTitleHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
