/*
 * Binds the clinical guide screen's layout to typed view references. inflate loads the layout
 * resource, optionally adds it to a parent, and hands the root to bind. bind finds each of
 * seventeen required child views by id and passes them, with the root, to the private constructor.
 * Lookups run in a fixed order and stop at the first absent view, which aborts binding with a
 * NullPointerException naming that id, so a returned instance never holds a null field. Callers
 * reach single views through the public final fields and the whole tree through getRoot.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;

import com.coorchice.library.SuperTextView;

public final class GuideActivityClinicalGuideBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is typed ConstraintLayout because bind casts the supplied root
   * to that type, and it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTitleTextView bttvTitle;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A ConstraintLayout Group, so a visibility change on it applies to every view it references
   * rather than to a view of its own.
   */
  @NonNull
  public final Group gpTop;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivGuide;

  @NonNull
  public final ImageView ivNccn;

  @NonNull
  public final SuperTextView tvBrowse;

  @NonNull
  public final SuperTextView tvCollect;

  @NonNull
  public final TextView tvDepartment;

  @NonNull
  public final TextView tvFormulator;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final View vTopLine;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewDepartment;

  @NonNull
  public final View viewFormulator;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so each field is set
   * once to a real view and never changes.
   */
  private GuideActivityClinicalGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTitleTextView bttvTitle, @NonNull FrameLayout frameLayout,
      @NonNull Group gpTop, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView ivGuide, @NonNull ImageView ivNccn, @NonNull SuperTextView tvBrowse,
      @NonNull SuperTextView tvCollect, @NonNull TextView tvDepartment,
      @NonNull TextView tvFormulator, @NonNull TextView tvSearch, @NonNull View vTopLine,
      @NonNull View view1, @NonNull View view2, @NonNull View viewDepartment,
      @NonNull View viewFormulator) {
    this.rootView = rootView;
    this.bttvTitle = bttvTitle;
    this.frameLayout = frameLayout;
    this.gpTop = gpTop;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivGuide = ivGuide;
    this.ivNccn = ivNccn;
    this.tvBrowse = tvBrowse;
    this.tvCollect = tvCollect;
    this.tvDepartment = tvDepartment;
    this.tvFormulator = tvFormulator;
    this.tvSearch = tvSearch;
    this.vTopLine = vTopLine;
    this.view1 = view1;
    this.view2 = view2;
    this.viewDepartment = viewDepartment;
    this.viewFormulator = viewFormulator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's own layout_* attributes get no parent
   * to apply to, and the caller must place the root in a hierarchy itself.
   */
  @NonNull
  public static GuideActivityClinicalGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so the root's layout params are
   * built for that parent. It is then attached by hand with addView, which means attachToParent
   * true with a null parent fails on that call.
   */
  @NonNull
  public static GuideActivityClinicalGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_activity_clinical_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideActivityClinicalGuideBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block with id still holding the id that was not
    // found. Only a full run of successful lookups reaches the return inside it.
    missingId: {
      id = R.id.bttvTitle;
      // The search covers views below rootView, not rootView itself. If bttvTitle and frame_layout
      // are found but gpTop is not, the third check breaks out, the later ids are never looked up,
      // and the message names gpTop's resource.
      BaseTitleTextView bttvTitle = ViewBindings.findChildViewById(rootView, id);
      if (bttvTitle == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gpTop;
      Group gpTop = ViewBindings.findChildViewById(rootView, id);
      if (gpTop == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivGuide;
      ImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.ivNccn;
      ImageView ivNccn = ViewBindings.findChildViewById(rootView, id);
      if (ivNccn == null) {
        break missingId;
      }

      id = R.id.tvBrowse;
      SuperTextView tvBrowse = ViewBindings.findChildViewById(rootView, id);
      if (tvBrowse == null) {
        break missingId;
      }

      id = R.id.tvCollect;
      SuperTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvDepartment;
      TextView tvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (tvDepartment == null) {
        break missingId;
      }

      id = R.id.tvFormulator;
      TextView tvFormulator = ViewBindings.findChildViewById(rootView, id);
      if (tvFormulator == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewDepartment;
      View viewDepartment = ViewBindings.findChildViewById(rootView, id);
      if (viewDepartment == null) {
        break missingId;
      }

      id = R.id.viewFormulator;
      View viewFormulator = ViewBindings.findChildViewById(rootView, id);
      if (viewFormulator == null) {
        break missingId;
      }

      // The cast runs only after all seventeen lookups pass. A root that is not a ConstraintLayout
      // throws ClassCastException here rather than the missing-view error.
      return new GuideActivityClinicalGuideBinding((ConstraintLayout) rootView, bttvTitle,
          frameLayout, gpTop, iv1, iv2, ivGuide, ivNccn, tvBrowse, tvCollect, tvDepartment,
          tvFormulator, tvSearch, vTopLine, view1, view2, viewDepartment, viewFormulator);
    }
    // Turns the numeric id left by the failed lookup into its full resource name for the exception
    // message.
    String missingId =
        rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
