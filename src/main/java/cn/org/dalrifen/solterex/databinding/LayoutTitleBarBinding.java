/*
 * Binds a title bar whose views are inflated directly into a given parent: left and right image
 * buttons, plus four DSTextViews for left text, brief left text, right text and the title. inflate
 * requires a parent, attaches the layout to it and binds the parent, so getRoot() is the caller's
 * container. bind resolves the six ids in order and throws naming the first one that is absent.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class LayoutTitleBarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton imgLeft;

  @NonNull
  public final ImageButton imgRight;

  @NonNull
  public final DSTextView tvLeft;

  @NonNull
  public final DSTextView tvLeftBrief;

  @NonNull
  public final DSTextView tvRight;

  @NonNull
  public final DSTextView tvTitle;

  private LayoutTitleBarBinding(@NonNull View rootView, @NonNull ImageButton imgLeft,
      @NonNull ImageButton imgRight, @NonNull DSTextView tvLeft, @NonNull DSTextView tvLeftBrief,
      @NonNull DSTextView tvRight, @NonNull DSTextView tvTitle) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.tvLeft = tvLeft;
    this.tvLeftBrief = tvLeftBrief;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent", since the annotation alone does not stop a null
    // argument at run time.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout is attached because a non-null root is passed to the two-argument inflate, so its
    // views become children of parent.
    inflater.inflate(R.layout.layout_title_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutTitleBarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported below.
    int id;
    missingId: {
      // id tracks the current lookup. With img_left present but img_right missing, the exception
      // names img_right and later ids are not searched.
      id = R.id.img_left;
      ImageButton imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageButton imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.tv_left;
      DSTextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_left_brief;
      DSTextView tvLeftBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftBrief == null) {
        break missingId;
      }

      id = R.id.tv_right;
      DSTextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DSTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any view type can serve as root here as long as it
      // contains all six children.
      return new LayoutTitleBarBinding(rootView, imgLeft, imgRight, tvLeft, tvLeftBrief, tvRight,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
