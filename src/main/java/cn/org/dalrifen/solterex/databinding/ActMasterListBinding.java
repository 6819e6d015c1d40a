/*
 * Gives typed access to the act_master_list layout: a RecyclerView, a BaseTitleView and a
 * DSTextView under a LinearLayout root. inflate builds the tree, and bind resolves the three ids
 * in order. It throws NullPointerException with the name of the first id it cannot resolve.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ActMasterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvMasterList;

  /**
   * Bound as BaseTitleView here, while ActMasterDetailBinding binds the same id as
   * BaseTitleTextView. Each layout must supply the type its own binding expects.
   */
  @NonNull
  public final BaseTitleView titlebarSelectMaster;

  @NonNull
  public final DSTextView tvCreateMaster;

  private ActMasterListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvMasterList, @NonNull BaseTitleView titlebarSelectMaster,
      @NonNull DSTextView tvCreateMaster) {
    this.rootView = rootView;
    this.rvMasterList = rvMasterList;
    this.titlebarSelectMaster = titlebarSelectMaster;
    this.tvCreateMaster = tvCreateMaster;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMasterListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMasterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params because attach is false. attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.act_master_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMasterListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.rv_master_list;
      RecyclerView rvMasterList = ViewBindings.findChildViewById(rootView, id);
      if (rvMasterList == null) {
        break missingId;
      }

      id = R.id.titlebar_select_master;
      BaseTitleView titlebarSelectMaster = ViewBindings.findChildViewById(rootView, id);
      if (titlebarSelectMaster == null) {
        break missingId;
      }

      // Checked last, so tv_create_master is looked up only once the list and the title bar are
      // both present. If an earlier view is missing, the message names that view instead.
      id = R.id.tv_create_master;
      DSTextView tvCreateMaster = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateMaster == null) {
        break missingId;
      }

      return new ActMasterListBinding((LinearLayout) rootView, rvMasterList,
          titlebarSelectMaster, tvCreateMaster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
