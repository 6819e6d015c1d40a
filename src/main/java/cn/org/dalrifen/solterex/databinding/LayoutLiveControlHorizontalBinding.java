/*
 * Wraps the horizontal live-control bar, a ConstraintLayout that contains image buttons, a title
 * TextView and a top background View, and exposes each one as a typed final field. The inflate
 * overloads build the tree from R.layout.layout_live_control_horizontal and delegate to bind. Bind
 * looks up each child by ID in a fixed order and either returns a fully populated binding or
 * throws on the first ID it cannot find. A holder never exists with a null child.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class LayoutLiveControlHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPlayHorizontalLive;

  @NonNull
  public final ImageView ivBackHorizontalLive;

  @NonNull
  public final ImageView ivLiveVoice;

  @NonNull
  public final ImageView ivShareHorizontalLive;

  @NonNull
  public final ImageView ivShareHorizontalYimiLive;

  /**
   * Same object as rootView. It is exposed as a field alongside getRoot(), which returns the same
   * view.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView tvTitleHorizontalLive;

  @NonNull
  public final View viewTopBgLive;

  private LayoutLiveControlHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPlayHorizontalLive, @NonNull ImageView ivBackHorizontalLive,
      @NonNull ImageView ivLiveVoice, @NonNull ImageView ivShareHorizontalLive,
      @NonNull ImageView ivShareHorizontalYimiLive, @NonNull ConstraintLayout root,
      @NonNull TextView tvTitleHorizontalLive, @NonNull View viewTopBgLive) {
    this.rootView = rootView;
    this.imgPlayHorizontalLive = imgPlayHorizontalLive;
    this.ivBackHorizontalLive = ivBackHorizontalLive;
    this.ivLiveVoice = ivLiveVoice;
    this.ivShareHorizontalLive = ivShareHorizontalLive;
    this.ivShareHorizontalYimiLive = ivShareHorizontalYimiLive;
    this.root = root;
    this.tvTitleHorizontalLive = tvTitleHorizontalLive;
    this.viewTopBgLive = viewTopBgLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveControlHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveControlHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets the root take its layout params from parent without
    // being added to it. The explicit addView then attaches it only on request. A null parent is
    // allowed only when attachToParent is false; otherwise the addView call fails.
    View root = inflater.inflate(R.layout.layout_live_control_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveControlHorizontalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup stores its ID in id first. A break then leaves id naming the failed child, and
      // the lookups after it are skipped.
      id = R.id.imgPlayHorizontalLive;
      // findChildViewById searches the root's children and below, not the root itself.
      ImageView imgPlayHorizontalLive = ViewBindings.findChildViewById(rootView, id);
      if (imgPlayHorizontalLive == null) {
        break missingId;
      }

      id = R.id.ivBackHorizontalLive;
      ImageView ivBackHorizontalLive = ViewBindings.findChildViewById(rootView, id);
      if (ivBackHorizontalLive == null) {
        break missingId;
      }

      id = R.id.ivLiveVoice;
      ImageView ivLiveVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivLiveVoice == null) {
        break missingId;
      }

      id = R.id.ivShareHorizontalLive;
      ImageView ivShareHorizontalLive = ViewBindings.findChildViewById(rootView, id);
      if (ivShareHorizontalLive == null) {
        break missingId;
      }

      id = R.id.ivShareHorizontalYimiLive;
      ImageView ivShareHorizontalYimiLive = ViewBindings.findChildViewById(rootView, id);
      if (ivShareHorizontalYimiLive == null) {
        break missingId;
      }

      // The root is obtained by cast rather than lookup. Because the cast sits after five lookups,
      // a root that is not a ConstraintLayout throws ClassCastException only if those five
      // children were all found. Otherwise the missing-ID exception comes first.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.tvTitleHorizontalLive;
      TextView tvTitleHorizontalLive = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHorizontalLive == null) {
        break missingId;
      }

      id = R.id.viewTopBgLive;
      View viewTopBgLive = ViewBindings.findChildViewById(rootView, id);
      if (viewTopBgLive == null) {
        break missingId;
      }

      // rootView and root refer to the same ConstraintLayout here.
      return new LayoutLiveControlHorizontalBinding((ConstraintLayout) rootView,
          imgPlayHorizontalLive, ivBackHorizontalLive, ivLiveVoice, ivShareHorizontalLive,
          ivShareHorizontalYimiLive, root, tvTitleHorizontalLive, viewTopBgLive);
    }
    // getResourceName turns the integer ID into a readable name. For example, a missing title view
    // yields a message ending in the package-qualified id/tvTitleHorizontalLive. The String local
    // shares its name with the block label; Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
