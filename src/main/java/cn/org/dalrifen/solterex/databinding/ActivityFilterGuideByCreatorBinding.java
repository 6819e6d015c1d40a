/*
 * Binds activity_filter_guide_by_creator: a ConstraintLayout root with an inner ConstraintLayout,
 * a SideBarView, a RecyclerView and a title bar. The inflate overloads produce the root and hand
 * it to bind. bind finds the four children by ID in field order and returns a binding only when
 * every one exists; otherwise it throws NullPointerException naming the first missing ID.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.SideBarView;

public final class ActivityFilterGuideByCreatorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout distinct from rootView, found by the cl_content ID rather than being
   * the root itself.
   */
  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Bound as SideBarView, so the view with ID index must be that class or a subclass.
   */
  @NonNull
  public final SideBarView index;

  @NonNull
  public final RecyclerView rvCreator;

  @NonNull
  public final BaseTitleView titleBar;

  private ActivityFilterGuideByCreatorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull SideBarView index,
      @NonNull RecyclerView rvCreator, @NonNull BaseTitleView titleBar) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.index = index;
    this.rvCreator = rvCreator;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterGuideByCreatorBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent; the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterGuideByCreatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater, so the return
    // value is always the inflated root.
    View root = inflater.inflate(R.layout.activity_filter_guide_by_creator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterGuideByCreatorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.index;
      SideBarView index = ViewBindings.findChildViewById(rootView, id);
      if (index == null) {
        break missingId;
      }

      id = R.id.rv_creator;
      RecyclerView rvCreator = ViewBindings.findChildViewById(rootView, id);
      if (rvCreator == null) {
        break missingId;
      }

      // This ID is camelCase while the other three use underscores; the failure message shows
      // whichever form the resource uses.
      id = R.id.titleBar;
      BaseTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new ActivityFilterGuideByCreatorBinding((ConstraintLayout) rootView, clContent, index,
          rvCreator, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
