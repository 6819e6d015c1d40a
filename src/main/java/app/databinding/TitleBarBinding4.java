/*
 * Binds the title_bar layout, a ConstraintLayout root holding a FrameLayout and a BaseTitleView.
 * inflate creates the tree, optionally attaches it to a parent, and delegates to bind. bind finds
 * frame first, then top_title_bar, and throws a NullPointerException carrying the resource name of
 * whichever is absent first.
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
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class TitleBarBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final BaseTitleView titleBar;

  public TitleBarBinding4(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frame,
      @NonNull BaseTitleView titleBar) {
    this.rootView = rootView;
    this.frame = frame;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point. Attaching happens through addView,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.title_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding4 bind(@NonNull View rootView) {
    // Breaks out of the block at the first missing view so its id can be reported.
    int id;
    missingId: {
      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The title view is found under top_title_bar, and it must be a BaseTitleView or the
      // assignment throws ClassCastException.
      id = R.id.top_title_bar;
      BaseTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root must be a ConstraintLayout.
      return new TitleBarBinding4((ConstraintLayout) rootView, frame, titleBar);
    }
    // id is whichever lookup broke out of the block, resolved here to its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
