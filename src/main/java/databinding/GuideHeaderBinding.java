/*
 * Gives typed access to the views of one header layout. inflate produces the view tree and bind
 * resolves the cover container, the cover image, the topics text and the flipper by id, in a fixed
 * order. A single missing view aborts with a NullPointerException that names it, and only a
 * complete set reaches the constructor. getRoot returns the root as a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

/**
 * Binds R.layout.guide_header, the header of a guide's list (GuideHeaderFragment): the cover block with its image and
 * topics link, and the flipper that shows the update notices.
 */
public final class GuideHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGuideCover;

  @NonNull
  public final ImageView ivGuideCover;

  @NonNull
  public final TextView tvGuideTopics;

  @NonNull
  public final ViewFlipper vfGuideHeader;

  private GuideHeaderBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llGuideCover,
      @NonNull ImageView ivGuideCover, @NonNull TextView tvGuideTopics, @NonNull ViewFlipper vfGuideHeader) {
    this.rootView = rootView;
    this.llGuideCover = llGuideCover;
    this.ivGuideCover = ivGuideCover;
    this.tvGuideTopics = tvGuideTopics;
    this.vfGuideHeader = vfGuideHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false lets parent size the root without adding it. The manual
    // addView then runs only when attachToParent is true, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing id in the order ll_guide_cover, iv_guide_cover, tv_guide_topics, vf_guide_header.
   */
  @NonNull
  public static GuideHeaderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so the throw after the block reports the view that was
    // missing.
    int id;
    // A break from any check leaves the block early and skips the return.
    missingId: {
      id = R.id.ll_guide_cover;
      LinearLayout llGuideCover = ViewBindings.findChildViewById(rootView, id);
      if (llGuideCover == null) {
        break missingId;
      }

      id = R.id.iv_guide_cover;
      ImageView ivGuideCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideCover == null) {
        break missingId;
      }

      id = R.id.tv_guide_topics;
      TextView tvGuideTopics = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTopics == null) {
        break missingId;
      }

      id = R.id.vf_guide_header;
      ViewFlipper vfGuideHeader = ViewBindings.findChildViewById(rootView, id);
      if (vfGuideHeader == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the header's root is not a LinearLayout.
      return new GuideHeaderBinding((LinearLayout) rootView, llGuideCover, ivGuideCover, tvGuideTopics,
          vfGuideHeader);
    }
    // The message carries the full resource name, for example one ending in id/vf_guide_header
    // when the flipper is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
