/*
 * Wraps one inflated item_search_title layout with a ConstraintLayout root, two ImageViews, two
 * TextViews and a plain View. bind finds the five children by id in order and throws a
 * NullPointerException naming the first one that is missing. rlRoot is not looked up; it is the
 * root cast again, so getRoot() and rlRoot return the same object.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ItemSearchTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivBrowseArrow;

  @NonNull
  public final ImageView ivDeleteAll;

  @NonNull
  public final ConstraintLayout rlRoot;

  @NonNull
  public final TextView tvDeleteAll;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vClick;

  /**
   * bind passes the same view as root and rlRoot, so changes made through either field affect one
   * layout.
   */
  private ItemSearchTitleBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBrowseArrow,
      @NonNull ImageView ivDeleteAll, @NonNull ConstraintLayout rlRoot,
      @NonNull TextView tvDeleteAll, @NonNull TextView tvTitle, @NonNull View vClick) {
    this.root = root;
    this.ivBrowseArrow = ivBrowseArrow;
    this.ivDeleteAll = ivDeleteAll;
    this.rlRoot = rlRoot;
    this.tvDeleteAll = tvDeleteAll;
    this.tvTitle = tvTitle;
    this.vClick = vClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attachment is done
    // separately so the binding always wraps the row, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ivBrowseArrow;
      ImageView ivBrowseArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivBrowseArrow == null) {
        break missingId;
      }

      id = R.id.iv_delete_all;
      ImageView ivDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteAll == null) {
        break missingId;
      }

      // This cast sits between lookups but does not touch id, so rlRoot can never be reported as
      // missing. A root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout rlRoot = (ConstraintLayout) rootView;

      id = R.id.tv_delete_all;
      TextView tvDeleteAll = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAll == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_click;
      View vClick = ViewBindings.findChildViewById(rootView, id);
      if (vClick == null) {
        break missingId;
      }

      return new ItemSearchTitleBinding((ConstraintLayout) rootView, ivBrowseArrow, ivDeleteAll,
          rlRoot, tvDeleteAll, tvTitle, vClick);
    }
    // id is whichever lookup broke out, e.g. R.id.tv_delete_all if both image views exist but that
    // text view does not. getResourceName turns it into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
