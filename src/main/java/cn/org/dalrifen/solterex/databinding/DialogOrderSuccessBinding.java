/*
 * Holds direct references to the five child views of the dialog_order_success layout: four
 * TextViews and one line View. The inflate overloads inflate the layout and pass the root to bind,
 * which also serves callers that inflated the view themselves. bind resolves ids in a fixed order
 * and throws as soon as one is missing, so a returned binding has every field set. The top-level
 * view must be a ConstraintLayout.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class DialogOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvLiveTime;

  @NonNull
  public final TextView tvRemindTips;

  @NonNull
  public final TextView tvSuccessDes;

  @NonNull
  public final View vLine;

  private DialogOrderSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvKnow,
      @NonNull TextView tvLiveTime, @NonNull TextView tvRemindTips,
      @NonNull TextView tvSuccessDes, @NonNull View vLine) {
    this.rootView = rootView;
    this.tvKnow = tvKnow;
    this.tvLiveTime = tvLiveTime;
    this.tvRemindTips = tvRemindTips;
    this.tvSuccessDes = tvSuccessDes;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the caller places getRoot() wherever the dialog
    // needs it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout root as the return value. The optional parent only
    // contributes layout params.
    View root = inflater.inflate(R.layout.dialog_order_success, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderSuccessBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.tv_know;
      TextView tvKnow = ViewBindings.findChildViewById(rootView, id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_live_time;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      id = R.id.tv_remind_tips;
      TextView tvRemindTips = ViewBindings.findChildViewById(rootView, id);
      if (tvRemindTips == null) {
        break missingId;
      }

      id = R.id.tv_success_des;
      TextView tvSuccessDes = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessDes == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Only reached when all five lookups found a view. The root cast throws ClassCastException
      // for non-ConstraintLayout roots.
      return new DialogOrderSuccessBinding((ConstraintLayout) rootView, tvKnow, tvLiveTime,
          tvRemindTips, tvSuccessDes, vLine);
    }
    // Reports the first id that failed. For example, if tv_live_time is missing, the message names
    // it even when tv_know was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
