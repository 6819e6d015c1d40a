/*
 * Binds the act_select_title layout to typed fields: a FrameLayout, a RecyclerView and a
 * BaseTitleView under a LinearLayout root. Either inflate overload builds the tree and hands its
 * root to bind. bind looks up the three views by id in turn and returns the binding, or throws
 * naming the first id not found.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class ActSelectTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RecyclerView lvSelectList;

  @NonNull
  public final BaseTitleView titleBarTitle;

  private ActSelectTitleBinding(@NonNull LinearLayout root, @NonNull FrameLayout flContent,
      @NonNull RecyclerView lvSelectList, @NonNull BaseTitleView titleBarTitle) {
    this.root = root;
    this.flContent = flContent;
    this.lvSelectList = lvSelectList;
    this.titleBarTitle = titleBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActSelectTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSelectTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root rather than parent. When
    // given, parent still supplies layout params, and it must be non-null if attachToParent is
    // true.
    View root = inflater.inflate(R.layout.act_select_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActSelectTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A missing view breaks out with id unchanged: if fl_content and lv_select_list exist but
    // titleBar_title does not, the message names titleBar_title.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.lv_select_list;
      RecyclerView lvSelectList = ViewBindings.findChildViewById(rootView, id);
      if (lvSelectList == null) {
        break missingId;
      }

      id = R.id.titleBar_title;
      BaseTitleView titleBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (titleBarTitle == null) {
        break missingId;
      }

      // Built only after every lookup succeeds; rootView must be a LinearLayout for the cast.
      return new ActSelectTitleBinding((LinearLayout) rootView, flContent, lvSelectList,
          titleBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
