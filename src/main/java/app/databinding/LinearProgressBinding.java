/*
 * Binds a LinearLayout root that holds a ProgressBar and a message TextView. inflate loads the
 * layout, optionally attaches it, and passes the root to bind. bind looks up loading_progress_bar,
 * then message_view, and throws a NullPointerException naming whichever id first resolves to null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

import cn.org.dalrifen.solterex.R;

/** LinearProgressBinding bindings for {@code linear_progress}. */
public final class LinearProgressBinding implements ViewBinding {
  /**
   * Root of the layout, cast to LinearLayout in bind; a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull public final LinearLayout rootView;

  /** {@code loading_progress_bar}. */
  @NonNull public final ProgressBar progressBar;

  /** {@code message_view}. */
  @NonNull public final TextView messageView;

  public LinearProgressBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull TextView messageView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.messageView = messageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout parameters; attachToParent true must come with a
    // non-null parent because addView is called on it below.
    View root = inflater.inflate(R.layout.linear_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_progress_bar;
      ProgressBar progressBar = ViewFinder.findRequiredView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.message_view;
      TextView messageView = ViewFinder.findRequiredView(rootView, id);
      if (messageView == null) {
        break missingId;
      }

      return new LinearProgressBinding((LinearLayout) rootView, progressBar, messageView);
    }
    // Example: if the progress bar resolves but message_view does not, id is R.id.message_view and
    // its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
