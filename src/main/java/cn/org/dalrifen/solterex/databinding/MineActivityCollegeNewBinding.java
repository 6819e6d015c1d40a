/*
 * Binds the mine_activity_college_new layout to typed fields: a LinearLayout root with a
 * FrameLayout content area and a BaseTitleView. The inflate overloads inflate the layout and
 * delegate to bind. bind finds the content area and the title view by ID and throws a
 * NullPointerException naming the first one not found. The root is exposed twice, through getRoot
 * and as llRoot.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class MineActivityCollegeNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Same object as root; the root view itself fills this field, so it needs no lookup.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final BaseTitleView tbvnTitle;

  private MineActivityCollegeNewBinding(@NonNull LinearLayout root, @NonNull FrameLayout flContent,
      @NonNull LinearLayout llRoot, @NonNull BaseTitleView tbvnTitle) {
    this.root = root;
    this.flContent = flContent;
    this.llRoot = llRoot;
    this.tbvnTitle = tbvnTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MineActivityCollegeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityCollegeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, and a non-null parent only provides layout params. When
    // attachToParent is true the root is added afterwards, so a parent must then be given.
    View root = inflater.inflate(R.layout.mine_activity_college_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityCollegeNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The root itself is this view, so it is cast instead of searched. A root that is not a
      // LinearLayout throws ClassCastException before the title lookup runs.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tbvn_title;
      BaseTitleView tbvnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbvnTitle == null) {
        break missingId;
      }

      return new MineActivityCollegeNewBinding((LinearLayout) rootView, flContent, llRoot,
          tbvnTitle);
    }
    // id names whichever of fl_content or tbvn_title was missing, since each ID is stored just
    // before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
