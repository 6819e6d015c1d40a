/*
 * Binds the act_select_school layout to typed fields: a DSTextView, a PullToRefreshRecyclerView
 * and a BaseTitleView under a LinearLayout root. Either inflate overload builds the tree and
 * passes its root to bind. bind resolves the three views by id and returns a binding holding them,
 * or throws naming the first missing id. Each field is final and set once, so the binding keeps
 * the views found at bind time.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.recycleview.PullToRefreshRecyclerView;

public final class ActSelectSchoolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final DSTextView llSearchSchool;

  @NonNull
  public final PullToRefreshRecyclerView prrvList;

  @NonNull
  public final BaseTitleView titlebarSelectSchool;

  private ActSelectSchoolBinding(@NonNull LinearLayout root, @NonNull DSTextView llSearchSchool,
      @NonNull PullToRefreshRecyclerView prrvList,
      @NonNull BaseTitleView titlebarSelectSchool) {
    this.root = root;
    this.llSearchSchool = llSearchSchool;
    this.prrvList = prrvList;
    this.titlebarSelectSchool = titlebarSelectSchool;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActSelectSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with a null parent and no attachment, so the root gets
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_select_school, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectSchoolBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here with id still holding that view's id. For example, a layout
    // lacking prrvList throws with its resource name, and titlebar_selectSchool is never looked
    // up.
    missingId: {
      id = R.id.ll_search_school;
      DSTextView llSearchSchool = ViewBindings.findChildViewById(rootView, id);
      if (llSearchSchool == null) {
        break missingId;
      }

      id = R.id.prrvList;
      PullToRefreshRecyclerView prrvList = ViewBindings.findChildViewById(rootView, id);
      if (prrvList == null) {
        break missingId;
      }

      id = R.id.titlebar_selectSchool;
      BaseTitleView titlebarSelectSchool = ViewBindings.findChildViewById(rootView, id);
      if (titlebarSelectSchool == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ActSelectSchoolBinding((LinearLayout) rootView, llSearchSchool, prrvList,
          titlebarSelectSchool);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
