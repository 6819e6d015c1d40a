/*
 * Binds the exam type sort layout to a handle with five typed child views: a FrameLayout, two
 * RecyclerViews, a plain TextView and a RoundTextView. bind checks them in a fixed order and stops
 * at the first one it cannot find, so the exception names only that id even if later ones are also
 * missing. inflate is the usual entry point and always goes through bind.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class FragmentExamTypeSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final RecyclerView rvSortChildList;

  @NonNull
  public final RecyclerView rvSortList;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final RoundTextView tvSelectType;

  private FragmentExamTypeSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flView, @NonNull RecyclerView rvSortChildList,
      @NonNull RecyclerView rvSortList, @NonNull TextView tvHint,
      @NonNull RoundTextView tvSelectType) {
    this.rootView = rootView;
    this.flView = flView;
    this.rvSortChildList = rvSortChildList;
    this.rvSortList = rvSortList;
    this.tvHint = tvHint;
    this.tvSelectType = tvSelectType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExamTypeSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExamTypeSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the branch below adds root to parent only when asked, so
    // callers passing true must supply a parent.
    View root = inflater.inflate(R.layout.fragment_exam_type_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExamTypeSortBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup so that, after a break, it still holds the id that failed; for
    // example, with flView present and rvSortChildList absent, the break leaves id at
    // R.id.rvSortChildList and rvSortList is never looked up.
    missingId: {
      id = R.id.flView;
      FrameLayout flView = ViewBindings.findChildViewById(rootView, id);
      if (flView == null) {
        break missingId;
      }

      id = R.id.rvSortChildList;
      RecyclerView rvSortChildList = ViewBindings.findChildViewById(rootView, id);
      if (rvSortChildList == null) {
        break missingId;
      }

      id = R.id.rvSortList;
      RecyclerView rvSortList = ViewBindings.findChildViewById(rootView, id);
      if (rvSortList == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvSelectType;
      // The result is cast to the app's RoundTextView at this assignment, so an element of another
      // class carrying this id fails here with ClassCastException.
      RoundTextView tvSelectType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectType == null) {
        break missingId;
      }

      return new FragmentExamTypeSortBinding((ConstraintLayout) rootView, flView, rvSortChildList,
          rvSortList, tvHint, tvSelectType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
