/*
 * Gives typed access to the title_bar_withback1 layout, a RelativeLayout title bar with a back
 * button, a search button, a right-hand text button and a title. `inflate` builds the tree from
 * that layout and passes it to `bind`, which finds each required child by id. The constructor then
 * stores them in final fields, and the root RelativeLayout doubles as `titleBar`.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class TitleBarWithback1Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btBack;

  @NonNull
  public final ImageButton imgBtnSearch;

  /**
   * The root view itself under its own id; it refers to the same object as `rootView`.
   */
  @NonNull
  public final RelativeLayout titleBar;

  @NonNull
  public final DSTextView tvRightBtn;

  @NonNull
  public final DSTextView tvTitle;

  private TitleBarWithback1Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btBack, @NonNull ImageButton imgBtnSearch,
      @NonNull RelativeLayout titleBar, @NonNull DSTextView tvRightBtn,
      @NonNull DSTextView tvTitle) {
    this.rootView = rootView;
    this.btBack = btBack;
    this.imgBtnSearch = imgBtnSearch;
    this.titleBar = titleBar;
    this.tvRightBtn = tvRightBtn;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarWithback1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarWithback1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens separately so `root` is the
    // inflated title bar, not the parent.
    View root = inflater.inflate(R.layout.title_bar_withback1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarWithback1Binding bind(@NonNull View rootView) {
    // Breaks out with id set to the first required view that is missing.
    int id;
    // Checks bt_back, imgBtn_search, tv_right_btn and tv_title in that order. If, say, the first
    // two are found but tv_right_btn is not, the block exits with `id` equal to R.id.tv_right_btn
    // and the last two lookups never run.
    missingId: {
      id = R.id.bt_back;
      ImageButton btBack = ViewBindings.findChildViewById(rootView, id);
      if (btBack == null) {
        break missingId;
      }

      id = R.id.imgBtn_search;
      ImageButton imgBtnSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnSearch == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, because the root carries this id. A root that
      // is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout titleBar = (RelativeLayout) rootView;

      id = R.id.tv_right_btn;
      DSTextView tvRightBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvRightBtn == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DSTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TitleBarWithback1Binding((RelativeLayout) rootView, btBack, imgBtnSearch, titleBar,
          tvRightBtn, tvTitle);
    }
    // Resolves the failing id to its resource name so the NullPointerException names the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
