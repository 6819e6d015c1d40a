/*
 * View binding for a ConstraintLayout holding a BaseTitleView and a FrameLayout content container.
 * inflate loads the layout detached and adds it to parent when asked. bind then finds the title
 * view and then the container by id, throwing a NullPointerException with the resource name of
 * whichever is absent first. The constructor takes the title view before the container, unlike the
 * field order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class TitleBarBinding6 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final BaseTitleView titleView;

  public TitleBarBinding6(@NonNull ConstraintLayout rootView,
      @NonNull BaseTitleView titleView, @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding6 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding6 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(2131493024, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding6 bind(@NonNull View rootView) {
    // id is left on the first required view that was not found
    int id;
    // id is set before each lookup, so on break it names the view that was not found. If the title
    // view is absent, the container is never searched.
    missingId: {
      id = 2131296433;
      // Cast to BaseTitleView; another view type at this id throws ClassCastException, not the
      // missing-view error.
      BaseTitleView titleView = (BaseTitleView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131296675;
      // Same id as the FrameLayout that DoctorDetailBinding maps to its slot 6.
      FrameLayout contentContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      // The root is cast only after both children are found.
      return new TitleBarBinding6((ConstraintLayout) rootView, titleView, contentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
