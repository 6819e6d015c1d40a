/*
 * Binds the question bank layout, a FrameLayout root holding a ConstraintLayout, a Material
 * TabLayout and a RecyclerView, to typed fields. inflate produces the tree and passes it to bind,
 * which fetches the three children in the order clContent, layoutTab, rvList. A missing child
 * aborts binding with a NullPointerException naming it, so a returned binding has all three fields
 * set.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentQuestionBankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final TabLayout layoutTab;

  @NonNull
  public final RecyclerView rvList;

  private FragmentQuestionBankBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull TabLayout layoutTab,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.layoutTab = layoutTab;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root's layout params are resolved against it; attachment happens
    // by hand after inflation.
    View root = inflater.inflate(R.layout.fragment_question_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionBankBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Labeled block: each failed lookup breaks out with id still set, so the code after the block
    // knows which view was absent; a successful pass returns from inside and never reaches it.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.layoutTab;
      TabLayout layoutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutTab == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the cast expects the layout root to be a
      // FrameLayout.
      return new FragmentQuestionBankBinding((FrameLayout) rootView, clContent, layoutTab, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
