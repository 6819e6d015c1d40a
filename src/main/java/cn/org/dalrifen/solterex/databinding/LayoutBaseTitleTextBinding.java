/*
 * Binds the title bar variant with text by inflating layout_base_title_text into a required parent
 * and binding against that parent. Besides the left image and divider, it exposes three DSTextView
 * fields for title, brief and right-hand text, all found as descendants of parent. getRoot
 * therefore returns the parent ViewGroup that was passed in, not a view created by the inflation.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class LayoutBaseTitleTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final DSTextView tvBrief;

  @NonNull
  public final DSTextView tvRight;

  @NonNull
  public final DSTextView tvTitle;

  @NonNull
  public final View viewLine;

  private LayoutBaseTitleTextBinding(@NonNull View rootView, @NonNull ImageView imgLeft,
      @NonNull DSTextView tvBrief, @NonNull DSTextView tvRight, @NonNull DSTextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.imgLeft = imgLeft;
    this.tvBrief = tvBrief;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseTitleTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflation attaches directly to parent, so the children exist inside parent before bind
    // searches it.
    inflater.inflate(R.layout.layout_base_title_text, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutBaseTitleTextBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // tv_brief, tv_right and tv_title are all DSTextView. The ids are checked in this order, and
    // the first absent one is named in the exception.
    missingId: {
      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.tv_brief;
      DSTextView tvBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvBrief == null) {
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

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // No cast is made, so rootView keeps whatever View type the caller passed.
      return new LayoutBaseTitleTextBinding(rootView, imgLeft, tvBrief, tvRight, tvTitle, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
