/*
 * Binds a header row layout that combines a Group, two image views, two text views, a plain view
 * and a ViewFlipper under a ConstraintLayout root. inflate loads the layout and optionally
 * attaches it, then bind finds the seven children in declared order and passes them to the private
 * constructor. The first missing id stops binding with a NullPointerException naming it. Several
 * field names differ from their ids; for example, glGuide is found under R.id.gl_guide and vClick
 * under R.id.v_click, so a layout id rename must match these lookups.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class GuideRecyclerItemClinicalGuideHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to all views it references.
   */
  @NonNull
  public final Group glGuide;

  @NonNull
  public final ImageView ivGuideTopic;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvGuideTopic;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final View vClick;

  /**
   * bind checks only that the flipper exists, not which or how many children it holds.
   */
  @NonNull
  public final ViewFlipper vfGuideHeader;

  /**
   * Called only from bind with seven non-null views, so fields never change after construction.
   */
  private GuideRecyclerItemClinicalGuideHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group glGuide, @NonNull ImageView ivGuideTopic, @NonNull ImageView ivMore,
      @NonNull TextView tvGuideTopic, @NonNull TextView tvMore, @NonNull View vClick,
      @NonNull ViewFlipper vfGuideHeader) {
    this.rootView = rootView;
    this.glGuide = glGuide;
    this.ivGuideTopic = ivGuideTopic;
    this.ivMore = ivMore;
    this.tvGuideTopic = tvGuideTopic;
    this.tvMore = tvMore;
    this.vClick = vClick;
    this.vfGuideHeader = vfGuideHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_* attributes go unused until the caller places
   * it somewhere.
   */
  @NonNull
  public static GuideRecyclerItemClinicalGuideHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater for layout params only. When attachToParent is true,
   * addView attaches the root and needs parent to be non-null.
   */
  @NonNull
  public static GuideRecyclerItemClinicalGuideHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_recycler_item_clinical_guide_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideRecyclerItemClinicalGuideHeaderBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Each break leaves id at the failed lookup. For instance, if iv_more is absent, gl_guide and
    // iv_guide_topic pass, the third check breaks out, and the message names iv_more.
    missingId: {
      id = R.id.gl_guide;
      Group glGuide = ViewBindings.findChildViewById(rootView, id);
      if (glGuide == null) {
        break missingId;
      }

      id = R.id.iv_guide_topic;
      ImageView ivGuideTopic = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideTopic == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tv_guide_topic;
      TextView tvGuideTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTopic == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.v_click;
      View vClick = ViewBindings.findChildViewById(rootView, id);
      if (vClick == null) {
        break missingId;
      }

      id = R.id.vfGuideHeader;
      ViewFlipper vfGuideHeader = ViewBindings.findChildViewById(rootView, id);
      if (vfGuideHeader == null) {
        break missingId;
      }

      // Reached only with all seven views found. The root cast is the last check, so a wrong root
      // type surfaces as ClassCastException.
      return new GuideRecyclerItemClinicalGuideHeaderBinding((ConstraintLayout) rootView, glGuide,
          ivGuideTopic, ivMore, tvGuideTopic, tvMore, vClick, vfGuideHeader);
    }
    // Resolves the failed id to its resource name so the error shows which view the layout lacks.
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
