/*
 * Binds the act_create_studio_subject layout, whose root is a LinearLayout, to fourteen typed view
 * fields. Seven of these are RowView rows, along with a DSButton, a scroll view, a title bar and
 * the icon views. inflate builds the tree and hands it to bind. bind looks up every child by id
 * and either constructs the binding with all of them or throws a NullPointerException naming the
 * first id it could not find. Callers read the public final fields and attach getRoot where the
 * layout is shown.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.DSButton;
import cn.org.dalrifen.solterex.view.customview.RowView;

public final class ActCreateStudioSubjectBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object passed to bind and cast to LinearLayout there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DSButton btnCreate;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ScrollView mSvContent;

  @NonNull
  public final RelativeLayout rlChooseIcon;

  /**
   * The seven RowView fields are found one by one under the root. Each is required, so a layout
   * variant without one of these rows cannot be bound.
   */
  @NonNull
  public final RowView rowChannelType;

  @NonNull
  public final RowView rowSubjectFee;

  @NonNull
  public final RowView rowSubjectTitle;

  @NonNull
  public final RowView rowTopicGuest;

  @NonNull
  public final RowView rowTopicIntro;

  @NonNull
  public final RowView rowTopicStartDate;

  @NonNull
  public final RowView rowTopicStartTime;

  @NonNull
  public final ImageView sdvIcon;

  @NonNull
  public final BaseTitleView titleBar;

  /**
   * Private, so instances come only from bind. Seven parameters share the RowView type, so
   * swapping two of them would compile but wire the wrong rows.
   */
  private ActCreateStudioSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull DSButton btnCreate, @NonNull ImageView imgArrow, @NonNull ScrollView mSvContent,
      @NonNull RelativeLayout rlChooseIcon, @NonNull RowView rowChannelType,
      @NonNull RowView rowSubjectFee, @NonNull RowView rowSubjectTitle,
      @NonNull RowView rowTopicGuest, @NonNull RowView rowTopicIntro,
      @NonNull RowView rowTopicStartDate, @NonNull RowView rowTopicStartTime,
      @NonNull ImageView sdvIcon, @NonNull BaseTitleView titleBar) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.imgArrow = imgArrow;
    this.mSvContent = mSvContent;
    this.rlChooseIcon = rlChooseIcon;
    this.rowChannelType = rowChannelType;
    this.rowSubjectFee = rowSubjectFee;
    this.rowSubjectTitle = rowSubjectTitle;
    this.rowTopicGuest = rowTopicGuest;
    this.rowTopicIntro = rowTopicIntro;
    this.rowTopicStartDate = rowTopicStartDate;
    this.rowTopicStartTime = rowTopicStartTime;
    this.sdvIcon = sdvIcon;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCreateStudioSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCreateStudioSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given so the root gets layout parameters from it. attachToRoot is false, so
    // the returned view is the root itself, which bind expects.
    View root = inflater.inflate(R.layout.act_create_studio_subject, parent, false);
    // A true flag with a null parent fails here on addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCreateStudioSubjectBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Checks run in field order. If both btn_create and titleBar are missing, only btn_create is
      // reported, because the block is left at the first null.
      id = R.id.btn_create;
      DSButton btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.img_arrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      // This id keeps its camel-case form, so the constant is R.id.mSvContent and not a snake-case
      // name.
      id = R.id.mSvContent;
      ScrollView mSvContent = ViewBindings.findChildViewById(rootView, id);
      if (mSvContent == null) {
        break missingId;
      }

      id = R.id.rl_choose_icon;
      RelativeLayout rlChooseIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlChooseIcon == null) {
        break missingId;
      }

      id = R.id.row_channel_type;
      RowView rowChannelType = ViewBindings.findChildViewById(rootView, id);
      if (rowChannelType == null) {
        break missingId;
      }

      id = R.id.row_subject_fee;
      RowView rowSubjectFee = ViewBindings.findChildViewById(rootView, id);
      if (rowSubjectFee == null) {
        break missingId;
      }

      id = R.id.row_subject_title;
      RowView rowSubjectTitle = ViewBindings.findChildViewById(rootView, id);
      if (rowSubjectTitle == null) {
        break missingId;
      }

      id = R.id.row_topic_guest;
      RowView rowTopicGuest = ViewBindings.findChildViewById(rootView, id);
      if (rowTopicGuest == null) {
        break missingId;
      }

      id = R.id.row_topic_intro;
      RowView rowTopicIntro = ViewBindings.findChildViewById(rootView, id);
      if (rowTopicIntro == null) {
        break missingId;
      }

      id = R.id.row_topic_start_date;
      RowView rowTopicStartDate = ViewBindings.findChildViewById(rootView, id);
      if (rowTopicStartDate == null) {
        break missingId;
      }

      id = R.id.row_topic_start_time;
      RowView rowTopicStartTime = ViewBindings.findChildViewById(rootView, id);
      if (rowTopicStartTime == null) {
        break missingId;
      }

      id = R.id.sdv_icon;
      ImageView sdvIcon = ViewBindings.findChildViewById(rootView, id);
      if (sdvIcon == null) {
        break missingId;
      }

      id = R.id.titleBar;
      BaseTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all fourteen children have been found. A root of
      // another type throws ClassCastException here.
      return new ActCreateStudioSubjectBinding((LinearLayout) rootView, btnCreate, imgArrow,
          mSvContent, rlChooseIcon, rowChannelType, rowSubjectFee, rowSubjectTitle, rowTopicGuest,
          rowTopicIntro, rowTopicStartDate, rowTopicStartTime, sdvIcon, titleBar);
    }
    // The id still holds the last value tried, which is the one whose lookup returned null. It is
    // turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
