/*
 * Wraps the newer global-search screen: a ConstraintLayout top view holding a FrameLayout content
 * area and an included search header. The inflate overloads build the tree and pass it to bind.
 * bind finds the content area, then the header, and wraps the header in its own binding. A missing
 * view stops binding with a NullPointerException naming it.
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

public final class ActGlobalSearchNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Found by fl_content; no views inside it are bound here.
   */
  @NonNull
  public final FrameLayout flContent;

  /**
   * Built from the searchHeader view by LayoutSearchHeaderBinding.bind, so failures from that call
   * come out of this class's bind.
   */
  @NonNull
  public final LayoutSearchHeaderBinding searchHeader;

  private ActGlobalSearchNewBinding(@NonNull ConstraintLayout root,
      @NonNull FrameLayout flContent, @NonNull LayoutSearchHeaderBinding searchHeader) {
    this.root = root;
    this.flContent = flContent;
    this.searchHeader = searchHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActGlobalSearchNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGlobalSearchNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null; the add happens only after the tree is
    // fully inflated.
    View root = inflater.inflate(R.layout.act_global_search_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGlobalSearchNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.searchHeader;
      // Looked up as a plain View, since only the nested binding needs its concrete type.
      View searchHeader = ViewBindings.findChildViewById(rootView, id);
      if (searchHeader == null) {
        break missingId;
      }
      LayoutSearchHeaderBinding binding_searchHeader = LayoutSearchHeaderBinding.bind(searchHeader);

      // The top view is cast to ConstraintLayout here, after both lookups; a top view of another
      // type fails only at this point.
      return new ActGlobalSearchNewBinding((ConstraintLayout) rootView, flContent,
          binding_searchHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
