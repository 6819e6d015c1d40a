/*
 * Binds the home_layout_home_tab_ad layout, whose root is a ViewFlipper that serves both as the
 * root and as vfAd.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class HomeLayoutHomeTabAdBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  /**
   * Same object as rootView; no separate child is looked up.
   */
  @NonNull
  public final ViewFlipper vfAd;

  private HomeLayoutHomeTabAdBinding(@NonNull ViewFlipper rootView, @NonNull ViewFlipper vfAd) {
    this.rootView = rootView;
    this.vfAd = vfAd;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeLayoutHomeTabAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeLayoutHomeTabAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_layout_home_tab_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeLayoutHomeTabAdBinding bind(@NonNull View rootView) {
    // Catches a null root with its parameter name as the message, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Cast with no ID check: a root of another type throws ClassCastException.
    ViewFlipper vfAd = (ViewFlipper) rootView;

    return new HomeLayoutHomeTabAdBinding((ViewFlipper) rootView, vfAd);
  }
}
