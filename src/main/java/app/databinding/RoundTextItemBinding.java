/*
 * Binds the round_text_item layout: left and right icons, a rounded text view and a content text
 * view, all under a ConstraintLayout root. Callers either inflate the layout through this class or
 * bind an existing view. In both cases bind checks the four ids in order and throws with the name
 * of the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class RoundTextItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLeft;

  @NonNull
  public final ImageView ivRight;

  /**
   * rvRoot is a child found by id, not the holder's root; rootView is the ConstraintLayout that
   * contains it.
   */
  @NonNull
  public final RoundTextView rvRoot;

  @NonNull
  public final TextView tvContent;

  public RoundTextItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLeft,
      @NonNull ImageView ivRight, @NonNull RoundTextView rvRoot,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivLeft = ivLeft;
    this.ivRight = ivRight;
    this.rvRoot = rvRoot;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundTextItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup, so a break leaves it naming the missing view. If only
      // tvContent is absent, all three earlier lookups succeed and tv_content is reported.
      id = R.id.iv_left;
      ImageView ivLeft = ViewFinder.findView(rootView, id);
      if (ivLeft == null) {
        break missingId;
      }

      id = R.id.iv_right;
      ImageView ivRight = ViewFinder.findView(rootView, id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.rv_root;
      RoundTextView rvRoot = ViewFinder.findView(rootView, id);
      if (rvRoot == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewFinder.findView(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other type throws
      // a ClassCastException here.
      return new RoundTextItemBinding((ConstraintLayout) rootView, ivLeft, ivRight, rvRoot,
          tvContent);
    }
    // getResourceName converts the failed id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static RoundTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return RoundTextItemBinding.inflateWithAttach(inflater, null, false);
  }

  @NonNull
  public static RoundTextItemBinding inflateWithAttach(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root for bind; attaching, if
    // requested, happens separately through addView.
    View root = inflater.inflate(R.layout.round_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
