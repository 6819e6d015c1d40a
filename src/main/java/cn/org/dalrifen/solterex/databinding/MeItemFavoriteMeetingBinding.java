/*
 * Connects the me_item_favorite_meeting layout to typed fields: a check box, a cover image and
 * four text views for city, date, report and title, under a ConstraintLayout root. inflate creates
 * the views and passes the root to bind. bind looks up each child by ID in turn. It builds the
 * immutable holder only when all six are found, and otherwise throws a NullPointerException naming
 * the first ID that was not found. The IDs use snake_case, such as R.id.cb_select, while the
 * fields use camel case.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

/**
 * me_item_favorite_meeting。
 */
public final class MeItemFavoriteMeetingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  /**
   * Typed as ImageView, so whatever view the layout puts under sdv_favorite_meeting_cover must be
   * an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView sdvFavoriteMeetingCover;

  @NonNull
  public final TextView tvFavoriteMeetingCity;

  @NonNull
  public final TextView tvFavoriteMeetingDate;

  @NonNull
  public final TextView tvFavoriteMeetingReport;

  @NonNull
  public final TextView tvFavoriteMeetingTitle;

  private MeItemFavoriteMeetingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbSelect, @NonNull ImageView sdvFavoriteMeetingCover,
      @NonNull TextView tvFavoriteMeetingCity, @NonNull TextView tvFavoriteMeetingDate,
      @NonNull TextView tvFavoriteMeetingReport, @NonNull TextView tvFavoriteMeetingTitle) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.sdvFavoriteMeetingCover = sdvFavoriteMeetingCover;
    this.tvFavoriteMeetingCity = tvFavoriteMeetingCity;
    this.tvFavoriteMeetingDate = tvFavoriteMeetingDate;
    this.tvFavoriteMeetingReport = tvFavoriteMeetingReport;
    this.tvFavoriteMeetingTitle = tvFavoriteMeetingTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeItemFavoriteMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MeItemFavoriteMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView then attaches the root when attachToParent is
    // true, so it is never added twice.
    View root = inflater.inflate(R.layout.me_item_favorite_meeting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeItemFavoriteMeetingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order; the first null ends the block, and id still holds that child's
    // ID for the error message.
    missingId: {
      id = R.id.cb_select;
      CheckBox cbSelect = ViewBindings.findChildViewById(rootView, id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.sdv_favorite_meeting_cover;
      ImageView sdvFavoriteMeetingCover = ViewBindings.findChildViewById(rootView, id);
      if (sdvFavoriteMeetingCover == null) {
        break missingId;
      }

      id = R.id.tv_favorite_meeting_city;
      TextView tvFavoriteMeetingCity = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteMeetingCity == null) {
        break missingId;
      }

      id = R.id.tv_favorite_meeting_date;
      TextView tvFavoriteMeetingDate = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteMeetingDate == null) {
        break missingId;
      }

      id = R.id.tv_favorite_meeting_report;
      TextView tvFavoriteMeetingReport = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteMeetingReport == null) {
        break missingId;
      }

      id = R.id.tv_favorite_meeting_title;
      TextView tvFavoriteMeetingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFavoriteMeetingTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens only after every child is found, so a missing
      // child is reported first.
      return new MeItemFavoriteMeetingBinding((ConstraintLayout) rootView, cbSelect,
          sdvFavoriteMeetingCover, tvFavoriteMeetingCity, tvFavoriteMeetingDate,
          tvFavoriteMeetingReport, tvFavoriteMeetingTitle);
    }
    // getResourceName gives the readable name of the ID that failed, e.g. the one for cb_select
    // when the check box is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
