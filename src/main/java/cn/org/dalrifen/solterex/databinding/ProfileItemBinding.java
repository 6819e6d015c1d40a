/*
 * Wraps the views of one row on the profile information page: an arrow, content and description
 * DSTextViews, a TextView named tvRequire and a divider. inflate adds the row layout into the
 * given parent and binds that parent, so the binding's root is the caller's container, not a new
 * view. bind resolves the five ids top to bottom and stops at the first one missing.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

/**
 * 我的信息页列表单元Binding
 */
public final class ProfileItemBinding implements ViewBinding {

  /**
   * Holds whatever view bind received; for inflate that is the parent container passed in.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivArrow;
  @NonNull
  public final DSTextView tvContent;
  @NonNull
  public final DSTextView tvDesc;
  @NonNull
  public final TextView tvRequire;
  @NonNull
  public final View vDivider;

  private ProfileItemBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull DSTextView tvContent, @NonNull DSTextView tvDesc, @NonNull TextView tvRequire,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvRequire = tvRequire;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null is rejected up front because parent is both the inflation target and the view that gets
    // bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.profile_item, parent);
    return bind(parent);
  }

  @NonNull
  public static ProfileItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup shares this exit: breaking leaves id set to the view that failed, e.g.
    // R.id.tv_require when only the fourth lookup returns null, and the code after the block
    // reports it.
    missingId:
    {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_content;
      DSTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      DSTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_require;
      TextView tvRequire = ViewBindings.findChildViewById(rootView, id);
      if (tvRequire == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ProfileItemBinding(rootView, ivArrow, tvContent, tvDesc, tvRequire, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
