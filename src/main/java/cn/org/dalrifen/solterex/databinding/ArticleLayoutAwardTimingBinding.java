/*
 * Binds a timing-badge layout whose root is a ConstraintLayout holding a background ImageView and
 * a TextView. inflate creates the views and passes the root to bind, which looks up both children
 * by id and throws an exception naming the first one that is absent.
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

public final class ArticleLayoutAwardTimingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAwardTimingBg;

  @NonNull
  public final TextView tvTiming;

  private ArticleLayoutAwardTimingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAwardTimingBg, @NonNull TextView tvTiming) {
    this.rootView = rootView;
    this.ivAwardTimingBg = ivAwardTimingBg;
    this.tvTiming = tvTiming;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleLayoutAwardTimingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached, so no container supplies layout params
    // for the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleLayoutAwardTimingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's root rather than parent, because attach is always false here. A true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.article_layout_award_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleLayoutAwardTimingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.ivAwardTimingBg;
      ImageView ivAwardTimingBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAwardTimingBg == null) {
        break missingId;
      }

      id = R.id.tvTiming;
      TextView tvTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvTiming == null) {
        break missingId;
      }

      // The cast assumes the top element is a ConstraintLayout; any other type throws
      // ClassCastException after both lookups have passed.
      return new ArticleLayoutAwardTimingBinding((ConstraintLayout) rootView, ivAwardTimingBg,
          tvTiming);
    }
    // Only reached by a break. For example, with ivAwardTimingBg present and tvTiming absent, id
    // is R.id.tvTiming, and its full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
