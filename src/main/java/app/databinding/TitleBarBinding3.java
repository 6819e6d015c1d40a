/*
 * Binds a ConstraintLayout-rooted layout with a required FrameLayout and BaseTitleView. inflate
 * creates the tree and hands its root to bind, which looks for the FrameLayout first and the title
 * view second. bind throws a NullPointerException that names the first missing id's resource. The
 * root is cast and the binding built only when both children are present.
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

public final class TitleBarBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final BaseTitleView titleBar;

  public TitleBarBinding3(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameContainer,
      @NonNull BaseTitleView titleBar) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.titleBar = titleBar;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the inflated view instead of parent. When
    // attachToParent is true the view is added by hand, which requires a non-null parent.
    View root = inflater.inflate(2131492940, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding3 bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = 2131296694;
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131297737;
      BaseTitleView titleBar = (BaseTitleView) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new TitleBarBinding3((ConstraintLayout) rootView, frameContainer, titleBar);
    }
    // If the FrameLayout is missing, the title view is never searched for, so only one missing id
    // is reported even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
