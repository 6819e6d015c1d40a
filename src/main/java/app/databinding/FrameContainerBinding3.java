/*
 * Binds the frame_container layout: a LinearLayout root holding a FrameLayout container and a
 * status row. The status row is wrapped in a ButtonBarBinding. inflate creates the tree and calls
 * bind. bind finds the container, then the status row, binds the row as a nested binding, and
 * returns both together with the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class FrameContainerBinding3 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * Nested binding built from the view found under R.id.statusRow, not the raw view itself.
   */
  @NonNull
  public final ButtonBarBinding statusRow;

  public FrameContainerBinding3(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull ButtonBarBinding statusRow) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.statusRow = statusRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FrameContainerBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameContainerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params; attaching is left to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.frame_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameContainerBinding3 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss leaves its id for the error below.
    int id;
    missingId: {
      id = R.id.frameContainer;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, R.id.frameContainer);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.statusRow;
      View statusRow = ViewBindings.findChildViewById(rootView, R.id.statusRow);
      if (statusRow == null) {
        break missingId;
      }
      // The nested bind runs only after the row is found; an exception thrown inside it propagates
      // instead of producing the missing-id error below.
      ButtonBarBinding binding_statusRow = ButtonBarBinding.bind(statusRow);

      // A root that is not a LinearLayout throws ClassCastException here, after both children were
      // found.
      return new FrameContainerBinding3((LinearLayout) rootView, frameContainer,
          binding_statusRow);
    }
    // id still holds the last id tried, which is the one that missed, so the message names
    // frameContainer or statusRow as a full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
