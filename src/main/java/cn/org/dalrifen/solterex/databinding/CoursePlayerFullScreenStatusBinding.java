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
import cn.org.dalrifen.solterex.view.customview.BatteryView;

public final class CoursePlayerFullScreenStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final BatteryView bvFullScreenBattery;

  @NonNull
  public final ConstraintLayout clFullScreenStatus;

  @NonNull
  public final TextView tvFullScreenNet;

  @NonNull
  public final TextView tvFullScreenTime;

  private CoursePlayerFullScreenStatusBinding(@NonNull ConstraintLayout root,
      @NonNull BatteryView bvFullScreenBattery, @NonNull ConstraintLayout clFullScreenStatus,
      @NonNull TextView tvFullScreenNet, @NonNull TextView tvFullScreenTime) {
    this.root = root;
    this.bvFullScreenBattery = bvFullScreenBattery;
    this.clFullScreenStatus = clFullScreenStatus;
    this.tvFullScreenNet = tvFullScreenNet;
    this.tvFullScreenTime = tvFullScreenTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CoursePlayerFullScreenStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePlayerFullScreenStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but attached only by the add
    // below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.course_player_full_screen_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePlayerFullScreenStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The battery view is searched for before the root is cast, so a missing bvFullScreenBattery
      // is reported even when the root has the wrong class.
      id = R.id.bvFullScreenBattery;
      BatteryView bvFullScreenBattery = ViewBindings.findChildViewById(rootView, id);
      if (bvFullScreenBattery == null) {
        break missingId;
      }

      // clFullScreenStatus is the root, not a child found by id, so it and getRoot() return one
      // object and no missing-id check is needed for it.
      ConstraintLayout clFullScreenStatus = (ConstraintLayout) rootView;

      id = R.id.tvFullScreenNet;
      TextView tvFullScreenNet = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScreenNet == null) {
        break missingId;
      }

      id = R.id.tvFullScreenTime;
      TextView tvFullScreenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFullScreenTime == null) {
        break missingId;
      }

      return new CoursePlayerFullScreenStatusBinding((ConstraintLayout) rootView, bvFullScreenBattery,
          clFullScreenStatus, tvFullScreenNet, tvFullScreenTime);
    }
    // If tvFullScreenTime alone is absent, id still holds R.id.tvFullScreenTime and the message
    // carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
