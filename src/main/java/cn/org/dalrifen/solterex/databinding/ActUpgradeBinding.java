/*
 * Wraps an inflated act_upgrade layout with a ConstraintLayout root, exposing a button, an image,
 * a text container, two DSTextView fields and an anchor view. Both inflate overloads delegate to
 * bind, which looks children up by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. clContent differs from the other fields because it is the root
 * itself, so getRoot and clContent return the same object.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ActUpgradeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpdateNow;

  /**
   * The same object as rootView; it is never looked up by id.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final LinearLayout llTextContent;

  @NonNull
  public final DSTextView tvUpgradeInfo;

  @NonNull
  public final DSTextView tvUpgradeTitle;

  @NonNull
  public final View vAnchor;

  private ActUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUpdateNow,
      @NonNull ConstraintLayout clContent, @NonNull ImageView imgLeft,
      @NonNull LinearLayout llTextContent, @NonNull DSTextView tvUpgradeInfo,
      @NonNull DSTextView tvUpgradeTitle, @NonNull View vAnchor) {
    this.rootView = rootView;
    this.btnUpdateNow = btnUpdateNow;
    this.clContent = clContent;
    this.imgLeft = imgLeft;
    this.llTextContent = llTextContent;
    this.tvUpgradeInfo = tvUpgradeInfo;
    this.tvUpgradeTitle = tvUpgradeTitle;
    this.vAnchor = vAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root. A null parent with attachToParent
    // true fails in addView.
    View root = inflater.inflate(R.layout.act_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActUpgradeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    missingId: {
      // btn_update_now is checked first, so if it is missing the error names it even when later
      // children are absent too.
      id = R.id.btn_update_now;
      Button btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      // clContent is taken by casting the root rather than by lookup, so it needs no null check
      // and cannot cause a missing-id error. A root that is not a ConstraintLayout throws
      // ClassCastException here, before the remaining lookups run.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.ll_text_content;
      LinearLayout llTextContent = ViewBindings.findChildViewById(rootView, id);
      if (llTextContent == null) {
        break missingId;
      }

      id = R.id.tvUpgradeInfo;
      DSTextView tvUpgradeInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeInfo == null) {
        break missingId;
      }

      id = R.id.tvUpgradeTitle;
      DSTextView tvUpgradeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgradeTitle == null) {
        break missingId;
      }

      id = R.id.v_anchor;
      View vAnchor = ViewBindings.findChildViewById(rootView, id);
      if (vAnchor == null) {
        break missingId;
      }

      // This second cast yields the object already held in clContent, so the constructor receives
      // it twice: once as the private root and once as the public field.
      return new ActUpgradeBinding((ConstraintLayout) rootView, btnUpdateNow, clContent, imgLeft,
          llTextContent, tvUpgradeInfo, tvUpgradeTitle, vAnchor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
