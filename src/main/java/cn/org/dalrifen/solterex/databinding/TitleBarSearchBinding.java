/*
 * Gives typed access to the views of the title_bar_search layout, a RelativeLayout holding a
 * search icon, a text input and a cancel label. `inflate` builds the tree from that layout and
 * passes it to `bind`, which finds the children by id and fails on the first one that is absent.
 * The root itself is exposed twice, as `getRoot()` and as `layoutTitle`.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class TitleBarSearchBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btSearch;

  @NonNull
  public final EditText etInput;

  /**
   * The same RelativeLayout object as `rootView`; it is not a separate child.
   */
  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final DSTextView tvCancel;

  private TitleBarSearchBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btSearch,
      @NonNull EditText etInput, @NonNull RelativeLayout layoutTitle,
      @NonNull DSTextView tvCancel) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.etInput = etInput;
    this.layoutTitle = layoutTitle;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done below, so `root` stays the
    // inflated view that `bind` expects.
    View root = inflater.inflate(R.layout.title_bar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarSearchBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Lookups run in the order bt_search, et_input, tv_cancel, and the first one not found ends
    // the block with `id` still set to it.
    missingId: {
      id = R.id.bt_search;
      ImageView btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // The layout's own root carries this id, so it is taken from `rootView` with no lookup and
      // cannot be reported missing. The cast throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout layoutTitle = (RelativeLayout) rootView;

      id = R.id.tv_cancel;
      DSTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      return new TitleBarSearchBinding((RelativeLayout) rootView, btSearch, etInput, layoutTitle,
          tvCancel);
    }
    // Converts the id of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
