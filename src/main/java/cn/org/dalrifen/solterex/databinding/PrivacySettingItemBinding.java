/*
 * Gives the privacy settings row typed access to its arrow icon, two DSTextView texts, a status
 * TextView and a divider. inflate puts the row layout into a caller-supplied parent and passes
 * that parent to bind. bind looks up each child by id in a fixed order and either returns the
 * binding or throws, naming the first id it could not find.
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
 * 设置 - 隐私 列表单元 View Binding引用
 */
public final class PrivacySettingItemBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  /**
   * 箭头图标
   */
  @NonNull
  public final ImageView ivArrow;
  @NonNull
  public final DSTextView tvDes;
  @NonNull
  public final TextView tvStatus;
  @NonNull
  public final DSTextView tvTitle;
  @NonNull
  public final View vDivider;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the public fields is ever
   * null.
   */
  private PrivacySettingItemBinding(@NonNull View rootView, @NonNull ImageView ivArrow,
      @NonNull DSTextView tvDes, @NonNull TextView tvStatus, @NonNull DSTextView tvTitle,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvDes = tvDes;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacySettingItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, the inflated views are added into parent, so
    // parent itself becomes the root that bind searches.
    inflater.inflate(R.layout.privacy_setting_item, parent);
    return bind(parent);
  }

  @NonNull
  public static PrivacySettingItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out here with id still holding the id just tried; if tv_des were
    // absent, id would be R.id.tv_des and the message would name it.
    missingId:
    {
      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_des;
      DSTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      DSTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new PrivacySettingItemBinding(rootView, ivArrow, tvDes, tvStatus, tvTitle, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
