/*
 * Binds the bottom bar of the send-comment layout: emoji and picture image buttons, a DSTextView
 * counter, a KPSwitchPanelLinearLayout panel and an embedded emoji panel. bind walks the required
 * ids in order and fails fast on the first missing one. The root LinearLayout is reused as
 * llBottom, and the included emoji panel is wrapped in its own PanleEmojiBinding. Callers reach
 * that panel's children through the nested binding in panelEmoji instead of through separate
 * fields here.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.dreamtobe.kpswitch.widget.KPSwitchPanelLinearLayout;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class LayoutSendCommentBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgAddEmoji;

  @NonNull
  public final ImageView imgAddPic;

  /**
   * The same object as the root returned by getRoot(); bind does no separate lookup for it.
   */
  @NonNull
  public final LinearLayout llBottom;

  /**
   * A nested binding, not a View; the panel's own views are read through its fields.
   */
  @NonNull
  public final PanleEmojiBinding panelEmoji;

  @NonNull
  public final KPSwitchPanelLinearLayout panelRoot;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final DSTextView tvTxtNum;

  private LayoutSendCommentBottomBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgAddEmoji, @NonNull ImageView imgAddPic, @NonNull LinearLayout llBottom,
      @NonNull PanleEmojiBinding panelEmoji, @NonNull KPSwitchPanelLinearLayout panelRoot,
      @NonNull RelativeLayout rlBottom, @NonNull DSTextView tvTxtNum) {
    this.rootView = rootView;
    this.imgAddEmoji = imgAddEmoji;
    this.imgAddPic = imgAddPic;
    this.llBottom = llBottom;
    this.panelEmoji = panelEmoji;
    this.panelRoot = panelRoot;
    this.rlBottom = rlBottom;
    this.tvTxtNum = tvTxtNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSendCommentBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSendCommentBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_send_comment_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSendCommentBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported below.
    int id;
    missingId: {
      id = R.id.img_add_emoji;
      ImageView imgAddEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imgAddEmoji == null) {
        break missingId;
      }

      id = R.id.img_add_pic;
      ImageView imgAddPic = ViewBindings.findChildViewById(rootView, id);
      if (imgAddPic == null) {
        break missingId;
      }

      // The root is used directly for llBottom, so no id is recorded and this step cannot break
      // out. The cast fails if the root is not a LinearLayout.
      LinearLayout llBottom = (LinearLayout) rootView;

      // The included layout is first found as a plain View, so a missing include is reported under
      // panel_emoji before any nested binding is attempted.
      id = R.id.panel_emoji;
      View panelEmoji = ViewBindings.findChildViewById(rootView, id);
      if (panelEmoji == null) {
        break missingId;
      }
      // Binding happens here, before panel_root is checked, so any failure inside
      // PanleEmojiBinding.bind occurs ahead of the remaining lookups.
      PanleEmojiBinding binding_panelEmoji = PanleEmojiBinding.bind(panelEmoji);

      id = R.id.panel_root;
      KPSwitchPanelLinearLayout panelRoot = ViewBindings.findChildViewById(rootView, id);
      if (panelRoot == null) {
        break missingId;
      }

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = ViewBindings.findChildViewById(rootView, id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.tv_txt_num;
      DSTextView tvTxtNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTxtNum == null) {
        break missingId;
      }

      // llBottom and the root argument are the same LinearLayout, passed twice so that both
      // getRoot() and the public field reach it.
      return new LayoutSendCommentBottomBinding((LinearLayout) rootView, imgAddEmoji, imgAddPic,
          llBottom, binding_panelEmoji, panelRoot, rlBottom, tvTxtNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
