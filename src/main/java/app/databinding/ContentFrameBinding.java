/*
 * Holds typed references to the views of the content_frame layout, so callers do not have to look
 * them up by id. Either inflate overload builds the view tree and passes its root to bind. bind
 * then finds the content frame, the input row and the keyboard spacer, and wraps the input row in
 * its own EditInputBinding before building the instance. bind can also be called directly on a
 * tree that was inflated elsewhere.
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

import cn.org.dalrifen.solterex.R;

public final class ContentFrameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFragment;

  @NonNull
  public final EditInputBinding inputRow;

  @NonNull
  public final View keyboardSpace;

  /**
   * Stores the views as given and checks none of them; only bind guarantees that each view was
   * actually found.
   */
  public ContentFrameBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFragment, @NonNull EditInputBinding inputRow,
      @NonNull View keyboardSpace) {
    this.rootView = rootView;
    this.contentFragment = contentFragment;
    this.inputRow = inputRow;
    this.keyboardSpace = keyboardSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentFrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false still lets the parent supply layout params for
    // the root. The separate addView keeps the return value as the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.content_frame, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentFrameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss leaves its id for the error below.
    int id;
    missingId: {
      id = R.id.content_fragment;
      FrameLayout contentFragment = ViewBindings.findChildViewById(rootView, R.id.content_fragment);
      if (contentFragment == null) {
        break missingId;
      }

      id = R.id.inputRow;
      View inputRow = ViewBindings.findChildViewById(rootView, R.id.inputRow);
      if (inputRow == null) {
        break missingId;
      }
      // The input row becomes a nested binding, and anything its bind throws propagates out of
      // this method unchanged.
      EditInputBinding binding_inputRow = EditInputBinding.bind(inputRow);

      id = R.id.keyboardSpace;
      View keyboardSpace = ViewBindings.findChildViewById(rootView, R.id.keyboardSpace);
      if (keyboardSpace == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout; otherwise this cast throws ClassCastException
      // even when every child was found.
      return new ContentFrameBinding((ConstraintLayout) rootView, contentFragment,
          binding_inputRow, keyboardSpace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
