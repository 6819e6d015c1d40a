/*
 * Inflates or wraps a ConstraintLayout screen view and binds two of its descendants, an image view
 * and a text view, into final fields. inflate without a parent calls the parent-aware inflate, and
 * every path ends in bind. bind either returns a fully filled instance or throws a
 * NullPointerException that names the first id it could not find.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.KeyWordsTextView;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSplash;

  @NonNull
  public final KeyWordsTextView tvCountdownSkip;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSplash,
      @NonNull KeyWordsTextView tvCountdownSkip) {
    this.rootView = rootView;
    this.ivSplash = ivSplash;
    this.tvCountdownSkip = tvCountdownSkip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand so that bind gets the inflated view itself; an
    // attachToParent of true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.iv_splash;
      // Searched among the root's descendants; a null result means the layout has no view with
      // this id.
      ImageView ivSplash = ViewBindings.findChildViewById(rootView, id);
      if (ivSplash == null) {
        break missingId;
      }

      id = R.id.tv_countdown_skip;
      KeyWordsTextView tvCountdownSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownSkip == null) {
        break missingId;
      }

      // The root is cast without a check, so bind throws ClassCastException if it is given a view
      // that is not a ConstraintLayout.
      return new ActivitySplashBinding((ConstraintLayout) rootView, ivSplash, tvCountdownSkip);
    }
    // id is the one whose lookup failed; ivSplash is checked first, so if both views are missing
    // the message names iv_splash.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
