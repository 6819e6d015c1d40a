/*
 * Wraps the frag_dlg_share layout: a LinearLayout root holding two recycler views, a cancel label,
 * a title text view and two plain spacer views. bind looks each one up by ID in a fixed order and
 * builds the binding only when all six exist, so callers can read the public fields without null
 * checks. The inflate overloads inflate the layout and hand its root to bind.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class FragDlgShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvOther;

  @NonNull
  public final RecyclerView shareList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final DSTextView tvTitle;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vSpace;

  private FragDlgShareBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvOther,
      @NonNull RecyclerView shareList, @NonNull TextView tvCancel, @NonNull DSTextView tvTitle,
      @NonNull View vLine, @NonNull View vSpace) {
    this.rootView = rootView;
    this.rvOther = rvOther;
    this.shareList = shareList;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
    this.vSpace = vSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragDlgShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragDlgShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater applies the parent's layout params
    // without attaching; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.frag_dlg_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragDlgShareBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still names the lookup
    // that failed; for example, if rvOther is present but share_list is absent, the message names
    // share_list.
    int id;
    missingId: {
      id = R.id.rvOther;
      RecyclerView rvOther = ViewBindings.findChildViewById(rootView, id);
      if (rvOther == null) {
        break missingId;
      }

      id = R.id.share_list;
      RecyclerView shareList = ViewBindings.findChildViewById(rootView, id);
      if (shareList == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DSTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // vLine and vSpace are typed as plain View, so any widget class carrying these IDs satisfies
      // the lookup.
      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vSpace;
      View vSpace = ViewBindings.findChildViewById(rootView, id);
      if (vSpace == null) {
        break missingId;
      }

      return new FragDlgShareBinding((LinearLayout) rootView, rvOther, shareList, tvCancel, tvTitle,
          vLine, vSpace);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, using
    // the root's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
