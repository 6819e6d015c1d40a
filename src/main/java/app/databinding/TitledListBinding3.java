/*
 * Binds a ConstraintLayout list screen with a ProgressBar, a RecyclerView, a BaseTitleTextView, a
 * DSTextView and a status TextView. inflate loads the layout, optionally adds it to a parent, and
 * passes the root to bind. bind looks the five children up by id, from progress_bar through
 * status_view, and constructs the binding only when every one is non-null. Otherwise it leaves the
 * labeled block and throws a NullPointerException with the failing id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

/** TitledListBinding3 bindings for {@code titled_list_3}. */
public final class TitledListBinding3 implements ViewBinding {
  /**
   * Root cast from the argument to bind and returned by getRoot.
   */
  @NonNull public final ConstraintLayout rootView;

  /** {@code progress_bar}. */
  @NonNull public final ProgressBar progressBar;

  /** {@code recycler_view}. */
  @NonNull public final RecyclerView recyclerView;

  /** {@code title_view}. */
  @NonNull public final BaseTitleTextView titleView;

  /** {@code subtitle_view}. */
  @NonNull public final DSTextView subtitleView;

  /** {@code status_view}. */
  @NonNull public final TextView statusView;

  public TitledListBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull BaseTitleTextView titleView, @NonNull DSTextView subtitleView,
      @NonNull TextView statusView) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitledListBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitledListBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters during inflation; because of the addView below,
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.titled_list_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitledListBinding3 bind(@NonNull View rootView) {
    // Set before every lookup so that, after an early exit, it names the view that failed.
    int id;
    missingId: {
      id = R.id.progress_bar;
      ProgressBar progressBar = ViewFinder.findRequiredView(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewFinder.findRequiredView(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      BaseTitleTextView titleView = ViewFinder.findRequiredView(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.subtitle_view;
      DSTextView subtitleView = ViewFinder.findRequiredView(rootView, id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.status_view;
      TextView statusView = ViewFinder.findRequiredView(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // Only reached once all five lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new TitledListBinding3((ConstraintLayout) rootView, progressBar, recyclerView, titleView,
          subtitleView, statusView);
    }
    // Example: if recycler_view yields null, the three later lookups never run and the message
    // names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
