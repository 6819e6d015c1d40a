/*
 * Pairs a title view and a frame container under a ConstraintLayout root from the title_bar
 * layout. bind looks up the container first and the title second, and throws with the name of the
 * first id not found. The inflate methods build the tree and defer to bind.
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

import app.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout containerLayout;

  @NonNull
  public final BaseTitleView titleLayout;

  public TitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout containerLayout, @NonNull BaseTitleView titleLayout) {
    this.rootView = rootView;
    this.containerLayout = containerLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If both views are missing, only containerLayout is reported, because the block exits on
      // that first lookup.
      id = R.id.containerLayout;
      FrameLayout containerLayout = ViewFinder.findView(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      // The result is assigned to a BaseTitleView, so this id must belong to a view of that type.
      BaseTitleView titleLayout = ViewFinder.findView(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a ConstraintLayout.
      return new TitleBarBinding((ConstraintLayout) rootView, containerLayout, titleLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return TitleBarBinding.inflateWithAttach(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached with layout params from parent; attaching, which needs a non-null parent,
    // happens only through the addView below.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
