/*
 * Wraps a screen made of a ConstraintLayout top view, a RecyclerView content list and a
 * BaseTitleView title bar. The inflate overloads build the tree from R.layout.act_good_at and pass
 * it to bind. bind finds the list, then the title bar, and throws NullPointerException naming the
 * first one it cannot find.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

/**
 * Generated class from act_good_at.xml.
 */
public final class ActGoodAtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvContent;

  /**
   * Found under the title_bar ID; ActInputEmailBinding also uses that ID, each within its own
   * tree.
   */
  @NonNull
  public final BaseTitleView titleBar;

  private ActGoodAtBinding(@NonNull ConstraintLayout root, @NonNull RecyclerView rvContent,
      @NonNull BaseTitleView titleBar) {
    this.root = root;
    this.rvContent = rvContent;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActGoodAtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGoodAtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent's layout params apply while attachment,
    // if asked for, is done by the explicit addView below.
    View root = inflater.inflate(R.layout.act_good_at, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGoodAtBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // rv_content is checked first, so when both views are missing the message names rv_content.
      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.title_bar;
      BaseTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after both lookups, so a wrong top-view type surfaces
      // as ClassCastException only once the children were found.
      return new ActGoodAtBinding((ConstraintLayout) rootView, rvContent, titleBar);
    }
    // Reached by break with id set to the missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
