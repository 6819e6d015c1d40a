/*
 * Binds a ConstraintLayout root holding two ImageViews and a WhiteboardView, and keeps each as a
 * final field. The inflate overloads build the hierarchy and call bind, which looks up the left
 * image, the right image and the whiteboard, in that order. The first lookup that returns null
 * stops bind with an exception naming that ID, so a returned binding has all three children.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.herewhite.sdk.WhiteboardView;

public final class WhiteboardBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final WhiteboardView whiteboard;

  public WhiteboardBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull WhiteboardView whiteboard) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.whiteboard = whiteboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WhiteboardBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attaching; the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WhiteboardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation. Attaching happens through addView,
    // and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(2131492968, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WhiteboardBinding2 bind(@NonNull View rootView) {
    // Stops at the first required child that is missing.
    int id;
    // The labeled block gives all three null checks one exit, with id holding the ID that failed.
    missingId: {
      id = 2131297018;
      ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = 2131297027;
      ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = 2131298519;
      // The cast requires a WhiteboardView at this ID; another view type fails with
      // ClassCastException after a successful lookup.
      WhiteboardView whiteboard = (WhiteboardView) ViewBindings.findChildViewById(rootView, id);
      if (whiteboard == null) {
        break missingId;
      }

      // Reached only when all three children are found; the root cast assumes a ConstraintLayout.
      return new WhiteboardBinding2((ConstraintLayout) rootView, leftImage, rightImage,
          whiteboard);
    }
    // Example: if both images are found but the whiteboard is absent, id is the whiteboard's ID
    // and its resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
