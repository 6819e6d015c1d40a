/*
 * Binds the act_baset_h5 layout, a ConstraintLayout root with a frame container and a title view,
 * to typed fields. inflate builds the tree and always hands it to bind. bind checks each required
 * child in turn and either returns a new instance or throws NullPointerException naming the first
 * absent ID.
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
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;

public final class ActBasetH5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView, since bind passes the one root view for both
   * arguments.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final BaseTitleTextView titleBarH5;

  private ActBasetH5Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull FrameLayout frameLayout, @NonNull BaseTitleTextView titleBarH5) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.frameLayout = frameLayout;
    this.titleBarH5 = titleBarH5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBasetH5Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBasetH5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets layout params from it; the root is added below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.act_baset_h5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBasetH5Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of another type throws ClassCastException here, before any child is looked up.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      // Lookups run in a fixed order, so when both children are absent the message names
      // frame_layout, the first one checked.
      id = R.id.titleBar_h5;
      BaseTitleTextView titleBarH5 = ViewBindings.findChildViewById(rootView, id);
      if (titleBarH5 == null) {
        break missingId;
      }

      return new ActBasetH5Binding((ConstraintLayout) rootView, clRoot, frameLayout, titleBarH5);
    }
    // getResourceName turns the int id held at the break into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
