/*
 * Binds the act_comment layout to typed public fields: a LinearLayout root with, below it, a
 * KPSwitchRootLinearLayout, a scroll view, a content container, a text input, an image frame with
 * two images and a title view. inflate creates the tree and passes it to bind. bind looks up the
 * eight children in order and either builds the instance or throws NullPointerException with the
 * resource name of the first one missing. One child has the ID rootView, so the true root is kept
 * under a different name.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dreamtobe.kpswitch.widget.KPSwitchRootLinearLayout;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;

public final class ActCommentBinding implements ViewBinding {
  /**
   * The layout's own root, returned by getRoot; it is named rootLayout because the public rootView
   * field is taken by a child found under the rootView ID.
   */
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final BaseTitleTextView commentTitleBar;

  @NonNull
  public final EditText etCommentContent;

  @NonNull
  public final FrameLayout flImg;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final LinearLayout llContent;

  /**
   * A descendant found by ID, not the root of the binding; code that needs the whole tree must use
   * getRoot() instead.
   */
  @NonNull
  public final KPSwitchRootLinearLayout rootView;

  @NonNull
  public final ImageView sdvSingleImg;

  @NonNull
  public final ScrollView svContent;

  private ActCommentBinding(@NonNull LinearLayout rootLayout,
      @NonNull BaseTitleTextView commentTitleBar, @NonNull EditText etCommentContent,
      @NonNull FrameLayout flImg, @NonNull ImageView imgDelete, @NonNull LinearLayout llContent,
      @NonNull KPSwitchRootLinearLayout rootView, @NonNull ImageView sdvSingleImg,
      @NonNull ScrollView svContent) {
    this.rootLayout = rootLayout;
    this.commentTitleBar = commentTitleBar;
    this.etCommentContent = etCommentContent;
    this.flImg = flImg;
    this.imgDelete = imgDelete;
    this.llContent = llContent;
    this.rootView = rootView;
    this.sdvSingleImg = sdvSingleImg;
    this.svContent = svContent;
  }

  /**
   * Returns rootLayout, the view given to bind, rather than the rootView field.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ActCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps parent's layout params; attaching is left to addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.act_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCommentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comment_titleBar;
      BaseTitleTextView commentTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (commentTitleBar == null) {
        break missingId;
      }

      id = R.id.et_comment_content;
      EditText etCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (etCommentContent == null) {
        break missingId;
      }

      id = R.id.fl_img;
      FrameLayout flImg = ViewBindings.findChildViewById(rootView, id);
      if (flImg == null) {
        break missingId;
      }

      id = R.id.img_delete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      // The local is named rootView1 because the parameter already uses rootView; the lookups
      // below still search from the parameter.
      id = R.id.rootView;
      KPSwitchRootLinearLayout rootView1 = ViewBindings.findChildViewById(rootView, id);
      if (rootView1 == null) {
        break missingId;
      }

      id = R.id.sdv_single_img;
      ImageView sdvSingleImg = ViewBindings.findChildViewById(rootView, id);
      if (sdvSingleImg == null) {
        break missingId;
      }

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      // The parameter rootView becomes rootLayout here and rootView1 becomes the public rootView
      // field; swapping them would make getRoot return the child.
      return new ActCommentBinding((LinearLayout) rootView, commentTitleBar, etCommentContent, flImg,
          imgDelete, llContent, rootView1, sdvSingleImg, svContent);
    }
    // Example: with the title bar and text input present but fl_img absent, the third check
    // breaks, id is R.id.fl_img, and the message ends with that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
