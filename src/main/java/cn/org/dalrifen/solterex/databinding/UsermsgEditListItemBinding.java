/*
 * Binds the usermsg_edit_list_item layout to a typed holder whose RelativeLayout root carries an
 * ImageView and a DSTextView. inflate creates the tree from the layout and passes its root to
 * bind. bind checks both ids in order and either builds the holder or throws, naming the first
 * absent id. Instances are immutable, so one holder stays tied to one inflated tree.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class UsermsgEditListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivUsermsgEditSelected;

  @NonNull
  public final DSTextView tvUsermsgSelectList;

  private UsermsgEditListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUsermsgEditSelected, @NonNull DSTextView tvUsermsgSelectList) {
    this.rootView = rootView;
    this.ivUsermsgEditSelected = ivUsermsgEditSelected;
    this.tvUsermsgSelectList = tvUsermsgSelectList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsermsgEditListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UsermsgEditListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument overload reaches here with parent null, so the root gets no layout
    // params from a parent. Attaching is done separately, so a true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.usermsg_edit_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UsermsgEditListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    missingId: {
      id = R.id.iv_usermsg_edit_selected;
      // Checked first, so when both views are missing the exception names
      // iv_usermsg_edit_selected.
      ImageView ivUsermsgEditSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivUsermsgEditSelected == null) {
        break missingId;
      }

      id = R.id.tv_usermsg_select_list;
      DSTextView tvUsermsgSelectList = ViewBindings.findChildViewById(rootView, id);
      if (tvUsermsgSelectList == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new UsermsgEditListItemBinding((RelativeLayout) rootView, ivUsermsgEditSelected,
          tvUsermsgSelectList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
