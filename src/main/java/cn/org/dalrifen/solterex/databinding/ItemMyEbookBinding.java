/*
 * Turns the item_my_ebook layout into typed references to its cover image and text views. Both
 * inflate overloads build the tree and pass its root to bind, which finds each child by ID and
 * either returns an instance with all four set or throws NullPointerException naming the first
 * missing ID. The root must be a ConstraintLayout.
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

public final class ItemMyEbookBinding implements ViewBinding {
  /**
   * Layout root returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTitle;

  private ItemMyEbookBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivCover,
      @NonNull TextView tvAuthor, @NonNull TextView tvDate, @NonNull TextView tvTitle) {
    this.root = rootView;
    this.ivCover = ivCover;
    this.tvAuthor = tvAuthor;
    this.tvDate = tvDate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMyEbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyEbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the root itself for bind rather than the parent; addView attaches
    // it afterwards when requested.
    View root = inflater.inflate(R.layout.item_my_ebook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyEbookBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in this order and stop at the first null; with tvAuthor and tvDate both absent,
    // the message names tvAuthor.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here rather than the NullPointerException
      // below.
      return new ItemMyEbookBinding((ConstraintLayout) rootView, ivCover, tvAuthor, tvDate,
          tvTitle);
    }
    // Reached only through a break; id still holds the ID whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
