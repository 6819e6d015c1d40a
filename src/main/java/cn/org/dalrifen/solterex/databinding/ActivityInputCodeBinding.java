/*
 * Binds the activity_input_code layout to typed fields. inflate produces the view tree and passes
 * its root to bind. bind checks twelve required children in a fixed order and throws on the first
 * one missing; when all are present, it builds an instance holding them, with the ConstraintLayout
 * root behind getRoot. The layout's ids here are written in snake_case, such as btv_title and
 * tv_send_status, while the fields use camelCase. Renaming an id in the layout therefore means
 * changing the R.id reference in bind, not just the field.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class ActivityInputCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTitleView btvTitle;

  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final EditText et3;

  @NonNull
  public final EditText et4;

  @NonNull
  public final Group gp;

  @NonNull
  public final ImageView ivCodeLoading;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvLoadingDes;

  @NonNull
  public final TextView tvSendStatus;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vCover;

  /**
   * Private and reached only from bind, which passes twelve views it has already checked, so every
   * field is non-null for the object's whole life.
   */
  private ActivityInputCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTitleView btvTitle, @NonNull EditText et1, @NonNull EditText et2,
      @NonNull EditText et3, @NonNull EditText et4, @NonNull Group gp,
      @NonNull ImageView ivCodeLoading, @NonNull TextView tvCount, @NonNull TextView tvLoadingDes,
      @NonNull TextView tvSendStatus, @NonNull TextView tvTitle, @NonNull View vCover) {
    this.rootView = rootView;
    this.btvTitle = btvTitle;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.gp = gp;
    this.ivCodeLoading = ivCodeLoading;
    this.tvCount = tvCount;
    this.tvLoadingDes = tvLoadingDes;
    this.tvSendStatus = tvSendStatus;
    this.tvTitle = tvTitle;
    this.vCover = vCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the layout_* attributes of the root element are not turned
    // into LayoutParams at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInputCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns this layout's root rather than parent, and bind
    // searches the right tree. Attaching is then done by hand, which requires a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_input_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInputCodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // This layout names the title id btv_title, unlike btvTitle in other layouts, so the two ids
      // are distinct resources even though the field names match.
      id = R.id.btv_title;
      BaseTitleView btvTitle = ViewBindings.findChildViewById(rootView, id);
      if (btvTitle == null) {
        break missingId;
      }

      // The four EditText lookups run from et1 to et4. If, say, et3 is absent, id holds R.id.et3
      // when the block is left, and et4 and every later id are never looked up.
      id = R.id.et1;
      EditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et2;
      EditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et3;
      EditText et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.et4;
      EditText et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.gp;
      Group gp = ViewBindings.findChildViewById(rootView, id);
      if (gp == null) {
        break missingId;
      }

      id = R.id.iv_code_loading;
      ImageView ivCodeLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivCodeLoading == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_loading_des;
      TextView tvLoadingDes = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingDes == null) {
        break missingId;
      }

      id = R.id.tv_send_status;
      TextView tvSendStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSendStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_cover;
      // A plain View is enough here because the binding needs no subtype-specific methods from
      // this child; the lookup still fails if the id is missing.
      View vCover = ViewBindings.findChildViewById(rootView, id);
      if (vCover == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout, even
      // after all twelve children are found.
      return new ActivityInputCodeBinding((ConstraintLayout) rootView, btvTitle, et1, et2, et3, et4,
          gp, ivCodeLoading, tvCount, tvLoadingDes, tvSendStatus, tvTitle, vCover);
    }
    // getResourceName maps the failed id to its package:id/name form, which is appended to the
    // fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
