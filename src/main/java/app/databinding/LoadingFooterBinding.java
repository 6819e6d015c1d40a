/*
 * Binds the loading_footer layout: a LinearLayout root with a progress bar and a message text
 * view. The inflate overloads create the tree and call bind. bind takes the root itself as
 * rootContainer, then looks up the two children by id. The binding exposes the root under two
 * fields that point to the same object.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class LoadingFooterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The same object as rootView: bind casts the root instead of searching for a separate view.
   */
  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final DSTextView textMessage;

  public LoadingFooterBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootContainer,
      @NonNull ProgressBar progressbar, @NonNull DSTextView textMessage) {
    this.rootView = rootView;
    this.rootContainer = rootContainer;
    this.progressbar = progressbar;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.loading_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingFooterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss leaves its id for the error below.
    int id;
    missingId: {
      // The lookup helper searches below the root, not the root itself, so the root-level
      // container is taken by cast. A root that is not a LinearLayout throws ClassCastException
      // here, before any lookup.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, R.id.progressbar);
      if (progressbar == null) {
        break missingId;
      }

      id = R.id.text_message;
      // The generic lookup is typed by this assignment. A view with this id that is not a
      // DSTextView fails with ClassCastException rather than with the missing-id error.
      DSTextView textMessage = ViewBindings.findChildViewById(rootView, R.id.text_message);
      if (textMessage == null) {
        break missingId;
      }

      return new LoadingFooterBinding((LinearLayout) rootView, rootContainer, progressbar,
          textMessage);
    }
    // Names the progress bar or the message id, whichever was tried last and missed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
