/*
 * Binds a row layout with two SuperTextView widgets and five text views to typed fields. The
 * inflate methods load the layout, optionally add it to a parent, then pass its root to bind. bind
 * resolves all seven children by id and builds an instance only when none is missing.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

import com.coorchice.library.SuperTextView;

public final class ItemSearchHotRecentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * SuperTextView comes from an external library, so the layout must declare these ids with that
   * class; a plain TextView under this id fails the cast at the assignment in bind.
   */
  @NonNull
  public final SuperTextView stvHot;

  @NonNull
  public final SuperTextView stvNew;

  @NonNull
  public final TextView tvBrief;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvRankNum;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchHotRecentBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView stvHot, @NonNull SuperTextView stvNew, @NonNull TextView tvBrief,
      @NonNull TextView tvDes, @NonNull TextView tvRankNum, @NonNull TextView tvStartTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.stvHot = stvHot;
    this.stvNew = stvNew;
    this.tvBrief = tvBrief;
    this.tvDes = tvDes;
    this.tvRankNum = tvRankNum;
    this.tvStartTime = tvStartTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchHotRecentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchHotRecentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is attached by the explicit
    // addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_hot_recent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchHotRecentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups stop at the first null, and id keeps that id for the message. If stvHot and tvDes
      // are both missing, only stvHot is reported.
      id = R.id.stvHot;
      SuperTextView stvHot = ViewBindings.findChildViewById(rootView, id);
      if (stvHot == null) {
        break missingId;
      }

      id = R.id.stvNew;
      SuperTextView stvNew = ViewBindings.findChildViewById(rootView, id);
      if (stvNew == null) {
        break missingId;
      }

      id = R.id.tvBrief;
      TextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvRankNum;
      TextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes a ConstraintLayout at the top of the layout, and a mismatch throws
      // ClassCastException after every lookup has passed.
      return new ItemSearchHotRecentBinding((ConstraintLayout) rootView, stvHot, stvNew, tvBrief,
          tvDes, tvRankNum, tvStartTime, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
