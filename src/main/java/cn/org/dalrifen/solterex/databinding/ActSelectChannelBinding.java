/*
 * Binds act_select_channel and exposes a RecyclerView, a title bar, a confirm text view and a
 * NestedScrollView. The inflate overloads build the tree and always end in bind. bind checks the
 * four ids in a fixed order and stops at the first absent one with an exception naming it. Only
 * when all four are present does it call the private constructor with the LinearLayout root.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ActSelectChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final BaseTitleView titlebarChannelList;

  @NonNull
  public final DSTextView tvConfirm;

  @NonNull
  public final NestedScrollView viewSuccess;

  /**
   * Private, so an instance can only come from bind after all four views have been found.
   */
  private ActSelectChannelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvList,
      @NonNull BaseTitleView titlebarChannelList, @NonNull DSTextView tvConfirm,
      @NonNull NestedScrollView viewSuccess) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.titlebarChannelList = titlebarChannelList;
    this.tvConfirm = tvConfirm;
    this.viewSuccess = viewSuccess;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActSelectChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means the same bind path runs whether or
    // not the root is attached.
    View root = inflater.inflate(R.layout.act_select_channel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectChannelBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: rv_list, titlebar_channel_list, tv_confirm, view_success. If view_success
    // alone is missing, the three lookups before it still run, and the error then names
    // view_success.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.titlebar_channel_list;
      BaseTitleView titlebarChannelList = ViewBindings.findChildViewById(rootView, id);
      if (titlebarChannelList == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      // findChildViewById is generic, so the result takes the type of this variable. A view with
      // this id but a different type fails with a ClassCastException instead of reaching the null
      // check.
      DSTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.view_success;
      NestedScrollView viewSuccess = ViewBindings.findChildViewById(rootView, id);
      if (viewSuccess == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; every other argument has passed its null check.
      return new ActSelectChannelBinding((LinearLayout) rootView, rvList, titlebarChannelList,
          tvConfirm, viewSuccess);
    }
    // Reached only by break; id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
