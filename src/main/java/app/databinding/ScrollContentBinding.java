/*
 * Holds the scroll_content layout's close icon, inner content layout and title under a
 * NestedScrollView root. bind finds the three children by id and builds the holder only when all
 * of them exist. The inflate methods build the view tree and pass it through bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ScrollContentBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final DSTextView title;

  public ScrollContentBinding(@NonNull NestedScrollView rootView, @NonNull ImageView close,
      @NonNull ConstraintLayout content, @NonNull DSTextView title) {
    this.rootView = rootView;
    this.close = close;
    this.content = content;
    this.title = title;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run close, content, then title; a break at any step leaves id holding that
      // step's id for the error message.
      id = R.id.close;
      ImageView close = ViewFinder.findView(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The content layout is looked up by a literal id, so the layout must give it exactly this
      // value.
      id = 2131297189;
      ConstraintLayout content = ViewFinder.findView(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.title;
      DSTextView title = ViewFinder.findView(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast to succeed.
      return new ScrollContentBinding((NestedScrollView) rootView, close, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ScrollContentBinding inflate(@NonNull LayoutInflater inflater) {
    return ScrollContentBinding.inflateWithAttach(inflater, null, false);
  }

  @NonNull
  public static ScrollContentBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached, with parent-based layout params, and is added only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.scroll_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
