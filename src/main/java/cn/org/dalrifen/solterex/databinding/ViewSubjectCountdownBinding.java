/*
 * Gives typed access to the views of the view_subject_countdown layout: four nested item bindings
 * (idDay, idHour, idMunite, idSecond), an image, a row container and two labels. inflate adds the
 * layout's views straight into a required parent and then runs bind on that parent, so the parent
 * itself becomes the root. bind looks each id up in a fixed order and stops at the first one
 * absent, turning that id into a resource name for the error. Every field is set only once, in the
 * private constructor, so a binding never holds a partly found set of views.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ViewSubjectCountdownBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ViewSubjectCountdownItemBinding idDay;

  @NonNull
  public final ViewSubjectCountdownItemBinding idHour;

  @NonNull
  public final ViewSubjectCountdownItemBinding idMunite;

  @NonNull
  public final ViewSubjectCountdownItemBinding idSecond;

  @NonNull
  public final ImageView imgDay;

  @NonNull
  public final LinearLayout llCountItem;

  @NonNull
  public final DSTextView tvCountdownLabel;

  @NonNull
  public final DSTextView tvStartLabel;

  private ViewSubjectCountdownBinding(@NonNull View rootView,
      @NonNull ViewSubjectCountdownItemBinding idDay, @NonNull ViewSubjectCountdownItemBinding idHour,
      @NonNull ViewSubjectCountdownItemBinding idMunite,
      @NonNull ViewSubjectCountdownItemBinding idSecond, @NonNull ImageView imgDay,
      @NonNull LinearLayout llCountItem, @NonNull DSTextView tvCountdownLabel,
      @NonNull DSTextView tvStartLabel) {
    this.rootView = rootView;
    this.idDay = idDay;
    this.idHour = idHour;
    this.idMunite = idMunite;
    this.idSecond = idSecond;
    this.imgDay = imgDay;
    this.llCountItem = llCountItem;
    this.tvCountdownLabel = tvCountdownLabel;
    this.tvStartLabel = tvStartLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubjectCountdownBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation and does not stop a null at run time, so this explicit check
    // fails fast with the message "parent" before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent, which is
    // why the result is ignored and bind searches parent.
    inflater.inflate(R.layout.view_subject_countdown, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewSubjectCountdownBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break leaves id holding the exact id that was
    // not found, for the message below.
    missingId: {
      id = R.id.id_day;
      View idDay = ViewBindings.findChildViewById(rootView, id);
      if (idDay == null) {
        break missingId;
      }
      // The nested item is bound as soon as it is found, so a view missing inside idDay's item
      // throws from that item's bind before the later ids here are checked.
      ViewSubjectCountdownItemBinding viewBinding0 = ViewSubjectCountdownItemBinding.bind(idDay);

      id = R.id.id_hour;
      View idHour = ViewBindings.findChildViewById(rootView, id);
      if (idHour == null) {
        break missingId;
      }
      ViewSubjectCountdownItemBinding viewBinding1 = ViewSubjectCountdownItemBinding.bind(idHour);

      id = R.id.id_munite;
      View idMunite = ViewBindings.findChildViewById(rootView, id);
      if (idMunite == null) {
        break missingId;
      }
      ViewSubjectCountdownItemBinding viewBinding2 = ViewSubjectCountdownItemBinding.bind(idMunite);

      id = R.id.id_second;
      View idSecond = ViewBindings.findChildViewById(rootView, id);
      if (idSecond == null) {
        break missingId;
      }
      ViewSubjectCountdownItemBinding viewBinding3 = ViewSubjectCountdownItemBinding.bind(idSecond);

      id = R.id.img_day;
      ImageView imgDay = ViewBindings.findChildViewById(rootView, id);
      if (imgDay == null) {
        break missingId;
      }

      id = R.id.ll_count_item;
      LinearLayout llCountItem = ViewBindings.findChildViewById(rootView, id);
      if (llCountItem == null) {
        break missingId;
      }

      id = R.id.tv_countdown_label;
      DSTextView tvCountdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownLabel == null) {
        break missingId;
      }

      id = R.id.tv_start_label;
      DSTextView tvStartLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLabel == null) {
        break missingId;
      }

      return new ViewSubjectCountdownBinding(rootView, viewBinding0, viewBinding1, viewBinding2,
          viewBinding3, imgDay, llCountItem, tvCountdownLabel, tvStartLabel);
    }
    // getResourceName gives the full resource name, such as package:id/img_day when img_day is
    // absent, so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
