/*
 * Binds the activity_open_remind layout, with a ConstraintLayout root, to fifteen typed child
 * views: three ImageViews, one NestedScrollView, one BaseTitleTextView, one LinearLayout and nine
 * TextViews. Callers get an instance from inflate, which creates the view tree and passes it to
 * bind, or from bind directly on a tree they already hold. bind resolves the ids one after another
 * and constructs the object only once all fifteen are present. The first missing view stops the
 * walk and is reported by resource name in a NullPointerException. All fields are final and set
 * once, so a binding never changes which views it points to.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;

public final class ActivityOpenRemindBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view passed to bind, cast, so it is the top of the
   * layout rather than one of the fifteen looked-up children.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivQrcode;

  @NonNull
  public final ImageView ivRemind;

  @NonNull
  public final NestedScrollView layoutService;

  @NonNull
  public final BaseTitleTextView layoutTitle;

  @NonNull
  public final LinearLayout layoutWechat;

  @NonNull
  public final TextView tvAttentionService;

  @NonNull
  public final TextView tvAttentionServiceTitle;

  @NonNull
  public final TextView tvBindWechat;

  @NonNull
  public final TextView tvBingWechatTitle;

  @NonNull
  public final TextView tvCourseRenew;

  @NonNull
  public final TextView tvOpenWechat;

  @NonNull
  public final TextView tvTipsNum1;

  @NonNull
  public final TextView tvTipsNum2;

  @NonNull
  public final TextView tvTipsNum2Text;

  @NonNull
  public final ImageView vLine;

  /**
   * Private and reached only from bind, after every argument has passed its null check; it stores
   * the references it is given.
   */
  private ActivityOpenRemindBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivQrcode,
      @NonNull ImageView ivRemind, @NonNull NestedScrollView layoutService,
      @NonNull BaseTitleTextView layoutTitle, @NonNull LinearLayout layoutWechat,
      @NonNull TextView tvAttentionService, @NonNull TextView tvAttentionServiceTitle,
      @NonNull TextView tvBindWechat, @NonNull TextView tvBingWechatTitle,
      @NonNull TextView tvCourseRenew, @NonNull TextView tvOpenWechat,
      @NonNull TextView tvTipsNum1, @NonNull TextView tvTipsNum2, @NonNull TextView tvTipsNum2Text,
      @NonNull ImageView vLine) {
    this.root = root;
    this.ivQrcode = ivQrcode;
    this.ivRemind = ivRemind;
    this.layoutService = layoutService;
    this.layoutTitle = layoutTitle;
    this.layoutWechat = layoutWechat;
    this.tvAttentionService = tvAttentionService;
    this.tvAttentionServiceTitle = tvAttentionServiceTitle;
    this.tvBindWechat = tvBindWechat;
    this.tvBingWechatTitle = tvBingWechatTitle;
    this.tvCourseRenew = tvCourseRenew;
    this.tvOpenWechat = tvOpenWechat;
    this.tvTipsNum1 = tvTipsNum1;
    this.tvTipsNum2 = tvTipsNum2;
    this.tvTipsNum2Text = tvTipsNum2Text;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityOpenRemindBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is inflated standalone, without a
    // parent's layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenRemindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so inflate returns the layout's root, which bind needs;
    // attaching, if asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_open_remind, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here, before bind
      // runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenRemindBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // The lookups run in the order below, and none is optional. If tv_course_renew and v_line are
    // both missing, only tv_course_renew is reported, because id is overwritten just before each
    // lookup and the break keeps its current value.
    missingId: {
      id = R.id.iv_qrcode;
      ImageView ivQrcode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrcode == null) {
        break missingId;
      }

      id = R.id.iv_remind;
      ImageView ivRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.layout_service;
      // The result is assigned to a NestedScrollView variable, so a view with this id but of
      // another type throws ClassCastException here, not the missing-view exception.
      NestedScrollView layoutService = ViewBindings.findChildViewById(rootView, id);
      if (layoutService == null) {
        break missingId;
      }

      id = R.id.layout_title;
      BaseTitleTextView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_wechat;
      LinearLayout layoutWechat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechat == null) {
        break missingId;
      }

      id = R.id.tv_attention_service;
      TextView tvAttentionService = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionService == null) {
        break missingId;
      }

      id = R.id.tv_attention_service_title;
      TextView tvAttentionServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAttentionServiceTitle == null) {
        break missingId;
      }

      id = R.id.tv_bind_wechat;
      TextView tvBindWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvBindWechat == null) {
        break missingId;
      }

      id = R.id.tv_bing_wechat_title;
      TextView tvBingWechatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBingWechatTitle == null) {
        break missingId;
      }

      id = R.id.tv_course_renew;
      TextView tvCourseRenew = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseRenew == null) {
        break missingId;
      }

      id = R.id.tv_open_wechat;
      TextView tvOpenWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenWechat == null) {
        break missingId;
      }

      id = R.id.tv_tips_num_1;
      TextView tvTipsNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsNum1 == null) {
        break missingId;
      }

      id = R.id.tv_tips_num_2;
      TextView tvTipsNum2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsNum2 == null) {
        break missingId;
      }

      id = R.id.tv_tips_num_2_text;
      TextView tvTipsNum2Text = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsNum2Text == null) {
        break missingId;
      }

      id = R.id.v_line;
      ImageView vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups found a view; the cast requires the bound root to be
      // a ConstraintLayout.
      return new ActivityOpenRemindBinding((ConstraintLayout) rootView, ivQrcode, ivRemind,
          layoutService, layoutTitle, layoutWechat, tvAttentionService, tvAttentionServiceTitle,
          tvBindWechat, tvBingWechatTitle, tvCourseRenew, tvOpenWechat, tvTipsNum1, tvTipsNum2,
          tvTipsNum2Text, vLine);
    }
    // Runs only after a break, so id is the failing view's id; the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
