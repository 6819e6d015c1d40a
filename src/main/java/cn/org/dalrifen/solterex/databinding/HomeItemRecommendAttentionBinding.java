/*
 * Binds the home_item_recommend_attention layout. It inflates the layout, or takes an already
 * inflated view, finds six required children by ID and keeps them in final fields next to the
 * ConstraintLayout root. Both inflate overloads end in bind, so a layout that lacks any required
 * ID fails when the binding is created, with a NullPointerException naming that ID, rather than
 * later when the view is used. The constructor is private, so instances come only from these
 * static factories.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class HomeItemRecommendAttentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar clpbRecommendColumnLoading;

  @NonNull
  public final ImageView ivColumnTypeLogo;

  @NonNull
  public final ImageView ivRecommendColumnLogo;

  @NonNull
  public final TextView tvRecommendColumnAttention;

  @NonNull
  public final TextView tvRecommendColumnDes;

  @NonNull
  public final TextView tvRecommendColumnTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each child for null
   * before calling it.
   */
  private HomeItemRecommendAttentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar clpbRecommendColumnLoading, @NonNull ImageView ivColumnTypeLogo,
      @NonNull ImageView ivRecommendColumnLogo, @NonNull TextView tvRecommendColumnAttention,
      @NonNull TextView tvRecommendColumnDes, @NonNull TextView tvRecommendColumnTitle) {
    this.rootView = rootView;
    this.clpbRecommendColumnLoading = clpbRecommendColumnLoading;
    this.ivColumnTypeLogo = ivColumnTypeLogo;
    this.ivRecommendColumnLogo = ivRecommendColumnLogo;
    this.tvRecommendColumnAttention = tvRecommendColumnAttention;
    this.tvRecommendColumnDes = tvRecommendColumnDes;
    this.tvRecommendColumnTitle = tvRecommendColumnTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemRecommendAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeItemRecommendAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so parent only supplies layout
    // params; the addView below does the attaching. parent must be non-null when attachToParent is
    // true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.home_item_recommend_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemRecommendAttentionBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Labeled block: each failed lookup breaks out while id still holds the ID that was just
    // searched for, so the code after the block can name it. Success returns from inside the
    // block, so the throw below runs only on a miss.
    missingId: {
      id = R.id.clpbRecommendColumnLoading;
      ProgressBar clpbRecommendColumnLoading = ViewBindings.findChildViewById(rootView, id);
      if (clpbRecommendColumnLoading == null) {
        break missingId;
      }

      id = R.id.ivColumnTypeLogo;
      ImageView ivColumnTypeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivColumnTypeLogo == null) {
        break missingId;
      }

      id = R.id.ivRecommendColumnLogo;
      ImageView ivRecommendColumnLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivRecommendColumnLogo == null) {
        break missingId;
      }

      id = R.id.tvRecommendColumnAttention;
      TextView tvRecommendColumnAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendColumnAttention == null) {
        break missingId;
      }

      id = R.id.tvRecommendColumnDes;
      TextView tvRecommendColumnDes = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendColumnDes == null) {
        break missingId;
      }

      id = R.id.tvRecommendColumnTitle;
      TextView tvRecommendColumnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommendColumnTitle == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of another type throws ClassCastException here
      // even when every child was found.
      return new HomeItemRecommendAttentionBinding((ConstraintLayout) rootView,
          clpbRecommendColumnLoading, ivColumnTypeLogo, ivRecommendColumnLogo,
          tvRecommendColumnAttention, tvRecommendColumnDes, tvRecommendColumnTitle);
    }
    // Turns the numeric ID into its full resource name, in the form package:id/name, so the
    // message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
