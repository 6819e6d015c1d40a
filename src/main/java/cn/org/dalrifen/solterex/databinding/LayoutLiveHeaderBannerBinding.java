/*
 * Wraps the live header layout, a ConstraintLayout whose only tracked child is a HomeBanner, and
 * exposes that banner as vpLoop. The inflate overloads build R.layout.layout_live_header_banner
 * and pass the result to bind. Bind then looks up the banner and constructs the holder.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.HomeBanner;

public final class LayoutLiveHeaderBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomeBanner vpLoop;

  private LayoutLiveHeaderBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomeBanner vpLoop) {
    this.rootView = rootView;
    this.vpLoop = vpLoop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveHeaderBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveHeaderBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is separate from inflation, so parent only supplies layout params unless
    // attachToParent is true. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.layout_live_header_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveHeaderBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource ID is vp_loop while the field is vpLoop. Renaming the ID in the layout
      // changes this constant.
      id = R.id.vp_loop;
      HomeBanner vpLoop = ViewBindings.findChildViewById(rootView, id);
      if (vpLoop == null) {
        break missingId;
      }

      return new LayoutLiveHeaderBannerBinding((ConstraintLayout) rootView, vpLoop);
    }
    // Reached only when the banner is absent. The ID is converted to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
