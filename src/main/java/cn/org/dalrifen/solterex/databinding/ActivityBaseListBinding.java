/*
 * Binds the activity_base_list layout's container frame and title bar to final fields. inflate
 * builds the tree and passes its root to bind, which finds both children by id and returns a
 * binding, or throws a NullPointerException naming the first one it could not find. Callers
 * holding an already inflated root can call bind directly. The root must be a ConstraintLayout for
 * the final cast to succeed.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class ActivityBaseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContain;

  @NonNull
  public final BaseTitleView layoutTitleBar;

  private ActivityBaseListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContain, @NonNull BaseTitleView layoutTitleBar) {
    this.rootView = rootView;
    this.flContain = flContain;
    this.layoutTitleBar = layoutTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the layout root rather than the parent; a null
    // parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // flContain is checked before layoutTitleBar, so if both are absent only flContain is named in
    // the exception.
    missingId: {
      id = R.id.flContain;
      FrameLayout flContain = ViewBindings.findChildViewById(rootView, id);
      if (flContain == null) {
        break missingId;
      }

      id = R.id.layoutTitleBar;
      BaseTitleView layoutTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleBar == null) {
        break missingId;
      }

      // The root is cast only after both lookups pass, so a root of the wrong type surfaces here
      // as a ClassCastException, not as a missing-view error.
      return new ActivityBaseListBinding((ConstraintLayout) rootView, flContain, layoutTitleBar);
    }
    // id is whichever lookup broke out of the block, turned into its resource name so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
