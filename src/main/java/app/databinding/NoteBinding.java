/*
 * Binds the layout's web view and its nested error panel. inflate builds the tree unattached,
 * optionally adds it to parent, and passes the root to bind. bind finds ds_web_view and then
 * error_layout, and hands the error view to WebErrorBinding.bind so that the panel's own children
 * are checked too. It throws naming the first missing id, and getRoot returns the root typed as
 * FrameLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSWebView;

/**
 * Binding for note, the course note editor page (course/detail/note/NoteEditFragment): the
 * editor web view and, over it, the included load-error panel (errorLayout).
 */
public final class NoteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final DSWebView dsWebView;

  @NonNull
  public final WebErrorBinding errorLayout;

  private NoteBinding(@NonNull FrameLayout rootView, @NonNull DSWebView dsWebView,
      @NonNull WebErrorBinding errorLayout) {
    this.rootView = rootView;
    this.dsWebView = dsWebView;
    this.errorLayout = errorLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the XML root are not applied until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so bind receives the layout root itself; when attachToParent
    // is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoteBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ds_web_view;
      DSWebView dsWebView = ViewBindings.findChildViewById(rootView, id);
      if (dsWebView == null) {
        break missingId;
      }

      id = R.id.error_layout;
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // A missing child inside the error panel is reported by WebErrorBinding.bind with that
      // child's id, for example error_text, not error_layout.
      WebErrorBinding binding_errorLayout = WebErrorBinding.bind(errorLayout);

      // The cast runs only after every lookup has succeeded, so a root that is not a FrameLayout
      // fails with ClassCastException instead of the missing-view message.
      return new NoteBinding((FrameLayout) rootView, dsWebView, binding_errorLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
