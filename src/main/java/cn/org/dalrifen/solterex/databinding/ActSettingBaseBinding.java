/*
 * Wraps an inflated act_setting_base layout, whose root is a LinearLayout, and holds a typed
 * reference to each of its twenty-one named child views so callers need no id lookups of their
 * own. Both inflate overloads create the view tree and end in bind, and bind can also be handed a
 * root that was inflated elsewhere. bind looks up every child by id in a fixed order and builds an
 * instance only when all of them are found, so every public field of a constructed binding is
 * non-null. The object keeps no other state: its fields are final and set once.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.ProfileTextItemView;
import cn.org.dalrifen.solterex.view.customview.ShSwitchView;

public final class ActSettingBaseBinding implements ViewBinding {
  /**
   * The layout's root, kept private and handed out only through getRoot, which narrows the
   * ViewBinding return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds the same view object that sits in the tree under rootView, as returned
   * by the lookup in bind.
   */
  @NonNull
  public final DSButton btLogout;

  @NonNull
  public final RelativeLayout layoutCourse;

  @NonNull
  public final ProfileTextItemView ptivAbout;

  @NonNull
  public final ProfileTextItemView ptivAccount;

  @NonNull
  public final ProfileTextItemView ptivAlgorithm;

  @NonNull
  public final ProfileTextItemView ptivCommon;

  @NonNull
  public final ProfileTextItemView ptivPersionalInfo;

  @NonNull
  public final ProfileTextItemView ptivPrivacy;

  @NonNull
  public final ProfileTextItemView ptivPrivacyAuthorize;

  @NonNull
  public final ProfileTextItemView ptivPrivacySummary;

  @NonNull
  public final ProfileTextItemView ptivPrivacyTerms;

  @NonNull
  public final ProfileTextItemView ptivPushSetting;

  @NonNull
  public final ProfileTextItemView ptivThird;

  @NonNull
  public final ProfileTextItemView ptivUserAgreement;

  @NonNull
  public final RelativeLayout rLPersonalized;

  @NonNull
  public final ShSwitchView ssvFloat;

  @NonNull
  public final ShSwitchView ssvNet;

  @NonNull
  public final ShSwitchView ssvRecommend;

  @NonNull
  public final BaseTitleView titleSettingCenter;

  /**
   * vBottomShadow and viewPersonallized are typed as plain View, so a caller that needs a subclass
   * must cast them itself.
   */
  @NonNull
  public final View vBottomShadow;

  @NonNull
  public final View viewPersonallized;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * Many adjacent parameters share the type ProfileTextItemView, so swapping two of them here or
   * in the call at the end of bind still compiles but points the fields at the wrong views.
   */
  private ActSettingBaseBinding(@NonNull LinearLayout rootView, @NonNull DSButton btLogout,
      @NonNull RelativeLayout layoutCourse, @NonNull ProfileTextItemView ptivAbout,
      @NonNull ProfileTextItemView ptivAccount, @NonNull ProfileTextItemView ptivAlgorithm,
      @NonNull ProfileTextItemView ptivCommon, @NonNull ProfileTextItemView ptivPersionalInfo,
      @NonNull ProfileTextItemView ptivPrivacy, @NonNull ProfileTextItemView ptivPrivacyAuthorize,
      @NonNull ProfileTextItemView ptivPrivacySummary, @NonNull ProfileTextItemView ptivPrivacyTerms,
      @NonNull ProfileTextItemView ptivPushSetting, @NonNull ProfileTextItemView ptivThird,
      @NonNull ProfileTextItemView ptivUserAgreement, @NonNull RelativeLayout rLPersonalized,
      @NonNull ShSwitchView ssvFloat, @NonNull ShSwitchView ssvNet,
      @NonNull ShSwitchView ssvRecommend, @NonNull BaseTitleView titleSettingCenter,
      @NonNull View vBottomShadow, @NonNull View viewPersonallized) {
    this.rootView = rootView;
    this.btLogout = btLogout;
    this.layoutCourse = layoutCourse;
    this.ptivAbout = ptivAbout;
    this.ptivAccount = ptivAccount;
    this.ptivAlgorithm = ptivAlgorithm;
    this.ptivCommon = ptivCommon;
    this.ptivPersionalInfo = ptivPersionalInfo;
    this.ptivPrivacy = ptivPrivacy;
    this.ptivPrivacyAuthorize = ptivPrivacyAuthorize;
    this.ptivPrivacySummary = ptivPrivacySummary;
    this.ptivPrivacyTerms = ptivPrivacyTerms;
    this.ptivPushSetting = ptivPushSetting;
    this.ptivThird = ptivThird;
    this.ptivUserAgreement = ptivUserAgreement;
    this.rLPersonalized = rLPersonalized;
    this.ssvFloat = ssvFloat;
    this.ssvNet = ssvNet;
    this.ssvRecommend = ssvRecommend;
    this.titleSettingCenter = titleSettingCenter;
    this.vBottomShadow = vBottomShadow;
    this.viewPersonallized = viewPersonallized;
  }

  /**
   * Returns the root passed to bind, so it is the same object the layout was inflated into.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root is not attached to any view hierarchy until the
   * caller adds it.
   */
  @NonNull
  public static ActSettingBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; when it is true, a null parent makes
   * parent.addView throw a NullPointerException.
   */
  @NonNull
  public static ActSettingBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, because LayoutInflater then
    // returns the layout's own root rather than parent, which is the view bind needs. parent still
    // supplies the layout params the root is built with.
    View root = inflater.inflate(R.layout.act_setting_base, parent, false);
    // Adding the root by hand after inflation attaches it just as attachToRoot true would, while
    // keeping the reference to the root itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a root inflated from act_setting_base. It fails on the first child it cannot find, so
   * the order of the lookups below decides which id is reported when several are absent.
   */
  @NonNull
  public static ActSettingBaseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; its id is reported below.
    int id;
    // id is declared outside the block so it still holds the last id tried when a break skips past
    // the return.
    missingId: {
      // Example: if the layout lacks bt_logout, this first lookup returns null, the block is left
      // with id equal to R.id.bt_logout, and the message names that id even if other children are
      // missing too.
      id = R.id.bt_logout;
      // findChildViewById is generic, so its result is cast to DSButton at this assignment. A view
      // with this id but of a different class throws ClassCastException here instead of being
      // reported as missing.
      DSButton btLogout = ViewBindings.findChildViewById(rootView, id);
      if (btLogout == null) {
        break missingId;
      }

      id = R.id.layout_course;
      RelativeLayout layoutCourse = ViewBindings.findChildViewById(rootView, id);
      if (layoutCourse == null) {
        break missingId;
      }

      id = R.id.ptiv_about;
      ProfileTextItemView ptivAbout = ViewBindings.findChildViewById(rootView, id);
      if (ptivAbout == null) {
        break missingId;
      }

      id = R.id.ptivAccount;
      ProfileTextItemView ptivAccount = ViewBindings.findChildViewById(rootView, id);
      if (ptivAccount == null) {
        break missingId;
      }

      id = R.id.ptiv_algorithm;
      ProfileTextItemView ptivAlgorithm = ViewBindings.findChildViewById(rootView, id);
      if (ptivAlgorithm == null) {
        break missingId;
      }

      id = R.id.ptivCommon;
      ProfileTextItemView ptivCommon = ViewBindings.findChildViewById(rootView, id);
      if (ptivCommon == null) {
        break missingId;
      }

      id = R.id.ptivPersionalInfo;
      ProfileTextItemView ptivPersionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (ptivPersionalInfo == null) {
        break missingId;
      }

      id = R.id.ptiv_privacy;
      ProfileTextItemView ptivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ptivPrivacy == null) {
        break missingId;
      }

      id = R.id.ptiv_privacy_authorize;
      ProfileTextItemView ptivPrivacyAuthorize = ViewBindings.findChildViewById(rootView, id);
      if (ptivPrivacyAuthorize == null) {
        break missingId;
      }

      id = R.id.ptivPrivacySummary;
      ProfileTextItemView ptivPrivacySummary = ViewBindings.findChildViewById(rootView, id);
      if (ptivPrivacySummary == null) {
        break missingId;
      }

      id = R.id.ptiv_privacy_terms;
      ProfileTextItemView ptivPrivacyTerms = ViewBindings.findChildViewById(rootView, id);
      if (ptivPrivacyTerms == null) {
        break missingId;
      }

      id = R.id.ptiv_push_setting;
      ProfileTextItemView ptivPushSetting = ViewBindings.findChildViewById(rootView, id);
      if (ptivPushSetting == null) {
        break missingId;
      }

      id = R.id.ptivThird;
      ProfileTextItemView ptivThird = ViewBindings.findChildViewById(rootView, id);
      if (ptivThird == null) {
        break missingId;
      }

      id = R.id.ptiv_user_agreement;
      ProfileTextItemView ptivUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (ptivUserAgreement == null) {
        break missingId;
      }

      id = R.id.rLPersonalized;
      RelativeLayout rLPersonalized = ViewBindings.findChildViewById(rootView, id);
      if (rLPersonalized == null) {
        break missingId;
      }

      id = R.id.ssv_float;
      ShSwitchView ssvFloat = ViewBindings.findChildViewById(rootView, id);
      if (ssvFloat == null) {
        break missingId;
      }

      id = R.id.ssv_net;
      ShSwitchView ssvNet = ViewBindings.findChildViewById(rootView, id);
      if (ssvNet == null) {
        break missingId;
      }

      id = R.id.ssv_recommend;
      ShSwitchView ssvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ssvRecommend == null) {
        break missingId;
      }

      id = R.id.title_setting_center;
      BaseTitleView titleSettingCenter = ViewBindings.findChildViewById(rootView, id);
      if (titleSettingCenter == null) {
        break missingId;
      }

      id = R.id.v_bottom_shadow;
      View vBottomShadow = ViewBindings.findChildViewById(rootView, id);
      if (vBottomShadow == null) {
        break missingId;
      }

      id = R.id.viewPersonallized;
      View viewPersonallized = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonallized == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every lookup succeeds. A missing child is
      // therefore reported first as a NullPointerException, and a layout with a different root
      // type fails here with a ClassCastException.
      return new ActSettingBaseBinding((LinearLayout) rootView, btLogout, layoutCourse, ptivAbout,
          ptivAccount, ptivAlgorithm, ptivCommon, ptivPersionalInfo, ptivPrivacy,
          ptivPrivacyAuthorize, ptivPrivacySummary, ptivPrivacyTerms, ptivPushSetting, ptivThird,
          ptivUserAgreement, rLPersonalized, ssvFloat, ssvNet, ssvRecommend, titleSettingCenter,
          vBottomShadow, viewPersonallized);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, for example ending in id/ptiv_about when that lookup failed, so the
    // message names the view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always throws rather than returning null, so callers never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
