/*
 * Binds the merge_emoji_component layout, whose children go straight into a caller's container, to
 * a RecyclerView field and a divider view field. inflate adds the children to the given parent and
 * then binds against that parent, so the parent becomes the root. bind can also be called on any
 * view that already holds both IDs.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class MergeEmojiComponentBinding implements ViewBinding {
  @NonNull
  private final View root;

  @NonNull
  public final RecyclerView rvEmojiList;

  @NonNull
  public final View vEmojiDivider;

  /**
   * root is the outer container the children were added to, not a view from the layout itself.
   */
  private MergeEmojiComponentBinding(@NonNull View root, @NonNull RecyclerView rvEmojiList,
      @NonNull View vEmojiDivider) {
    this.root = root;
    this.rvEmojiList = rvEmojiList;
    this.vEmojiDivider = vEmojiDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static MergeEmojiComponentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's children have nowhere else to go; there is no
    // inflate form without one.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the children to parent, which is why bind runs on parent
    // and not on the value returned.
    inflater.inflate(R.layout.merge_emoji_component, parent);
    return bind(parent);
  }

  @NonNull
  public static MergeEmojiComponentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rv_emoji_list;
      RecyclerView rvEmojiList = ViewBindings.findChildViewById(rootView, id);
      if (rvEmojiList == null) {
        break missingId;
      }

      id = R.id.v_emoji_divider;
      View vEmojiDivider = ViewBindings.findChildViewById(rootView, id);
      if (vEmojiDivider == null) {
        break missingId;
      }

      // Unlike the other bindings, the root is not cast, since it can be any view that contains
      // the two children.
      return new MergeEmojiComponentBinding(rootView, rvEmojiList, vEmojiDivider);
    }
    // id still holds the ID of the lookup that failed, checked in the order list first, then
    // divider.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
