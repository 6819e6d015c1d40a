/*
 * Binds the act_comment_detail_list layout, a ConstraintLayout root with a frame container and a
 * title view, to typed fields. inflate creates the tree and passes it to bind. bind checks the two
 * children in order and either returns an instance or throws NullPointerException naming the first
 * missing ID.
 */
package cn.org.dalrifen.solterex.databinding;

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

public final class ActCommentDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final BaseTitleView titleBarCommentDetail;

  private ActCommentDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull BaseTitleView titleBarCommentDetail) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.titleBarCommentDetail = titleBarCommentDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCommentDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCommentDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; with attachToParent true, the following addView requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.act_comment_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCommentDetailListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This layout names its frame ID frameLayout, so the lookup uses R.id.frameLayout and not
      // the frame_layout ID of the h5 layout.
      id = R.id.frameLayout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.title_bar_comment_detail;
      BaseTitleView titleBarCommentDetail = ViewBindings.findChildViewById(rootView, id);
      if (titleBarCommentDetail == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after both lookups; a different root type then
      // throws ClassCastException.
      return new ActCommentDetailListBinding((ConstraintLayout) rootView, frameLayout,
          titleBarCommentDetail);
    }
    // If frameLayout is present and title_bar_comment_detail is not, id still holds
    // R.id.title_bar_comment_detail when the block exits, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
