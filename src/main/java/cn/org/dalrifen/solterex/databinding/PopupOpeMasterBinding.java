/*
 * Gives typed access to a pop-up with three DSTextView entries, tvDelete, tvEdit and tvSelect,
 * under a FrameLayout root. inflate builds the tree detached, optionally attaches it, and calls
 * bind. bind finds the three views in that order and builds the binding only when all of them
 * exist.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class PopupOpeMasterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DSTextView tvDelete;

  @NonNull
  public final DSTextView tvEdit;

  @NonNull
  public final DSTextView tvSelect;

  private PopupOpeMasterBinding(@NonNull FrameLayout rootView, @NonNull DSTextView tvDelete,
      @NonNull DSTextView tvEdit, @NonNull DSTextView tvSelect) {
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvSelect = tvSelect;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOpeMasterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOpeMasterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new view is returned as the root whether or not it is then added. If attachToParent is
    // true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.popup_ope_master, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOpeMasterBinding bind(@NonNull View rootView) {
    // Breaking out of the labelled block reports the last looked-up id as missing.
    int id;
    missingId: {
      // Storing each id before its lookup is what lets the shared error path name the view. For
      // example, with tv_delete and tv_edit present but tv_select absent, the exception names
      // tv_select.
      id = R.id.tv_delete;
      DSTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      DSTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_select;
      DSTextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      // The FrameLayout cast happens only after all three lookups succeed, so a missing child is
      // reported before a wrong root type.
      return new PopupOpeMasterBinding((FrameLayout) rootView, tvDelete, tvEdit, tvSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
