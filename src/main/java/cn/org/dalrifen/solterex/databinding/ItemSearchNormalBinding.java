/*
 * Binds a row layout with two image views and one text view to typed fields. The inflate methods
 * load the layout and pass the root to bind. bind resolves all three children by id in declaration
 * order and throws naming the first missing one, so a holder gets either a complete instance or an
 * exception.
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

public final class ItemSearchNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgAnchor;

  @NonNull
  public final ImageView imgDeleteHistory;

  @NonNull
  public final TextView tvSearchHistoryWord;

  private ItemSearchNormalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgAnchor,
      @NonNull ImageView imgDeleteHistory, @NonNull TextView tvSearchHistoryWord) {
    this.rootView = rootView;
    this.imgAnchor = imgAnchor;
    this.imgDeleteHistory = imgDeleteHistory;
    this.tvSearchHistoryWord = tvSearchHistoryWord;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    View root = inflater.inflate(R.layout.item_search_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchNormalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Layout ids here are snake_case while the fields are camelCase, so img_anchor maps to
      // imgAnchor; renaming an id in the layout changes which R.id constant this line needs.
      id = R.id.img_anchor;
      ImageView imgAnchor = ViewBindings.findChildViewById(rootView, id);
      if (imgAnchor == null) {
        break missingId;
      }

      id = R.id.img_delete_history;
      ImageView imgDeleteHistory = ViewBindings.findChildViewById(rootView, id);
      if (imgDeleteHistory == null) {
        break missingId;
      }

      id = R.id.tv_search_history_word;
      TextView tvSearchHistoryWord = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistoryWord == null) {
        break missingId;
      }

      // All three references are non-null at this point. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemSearchNormalBinding((ConstraintLayout) rootView, imgAnchor, imgDeleteHistory,
          tvSearchHistoryWord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
