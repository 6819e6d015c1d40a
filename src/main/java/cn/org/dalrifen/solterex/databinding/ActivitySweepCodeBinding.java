/*
 * Binds a ConstraintLayout screen made of a title view, a constraint Group, a SurfaceView, a scan
 * animation view and two text views, and keeps each in a final field. Both inflate overloads end
 * in bind, as does wrapping an existing root. bind searches the six ids in field order and stops
 * at the first that is absent. A full set reaches the private constructor, while a missing view
 * raises a NullPointerException that carries that view's resource name.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.qrcode.sweep.ScanLoginAnimatorView;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class ActivitySweepCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BaseTitleView btvTitle;

  /**
   * A ConstraintLayout Group holds no children of its own; changing its visibility changes the
   * views it references elsewhere in the same layout.
   */
  @NonNull
  public final Group groupCameraPermission;

  /**
   * A SurfaceView creates its drawing surface asynchronously, so having this reference does not
   * mean the surface is ready to draw on.
   */
  @NonNull
  public final SurfaceView previewView;

  @NonNull
  public final ScanLoginAnimatorView slavScan;

  @NonNull
  public final TextView tvCameraPermissionHint;

  @NonNull
  public final TextView tvStartUpCamera;

  private ActivitySweepCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull BaseTitleView btvTitle, @NonNull Group groupCameraPermission,
      @NonNull SurfaceView previewView, @NonNull ScanLoginAnimatorView slavScan,
      @NonNull TextView tvCameraPermissionHint, @NonNull TextView tvStartUpCamera) {
    this.rootView = rootView;
    this.btvTitle = btvTitle;
    this.groupCameraPermission = groupCameraPermission;
    this.previewView = previewView;
    this.slavScan = slavScan;
    this.tvCameraPermissionHint = tvCameraPermissionHint;
    this.tvStartUpCamera = tvStartUpCamera;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySweepCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySweepCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand if requested, so bind is given the inflated root;
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sweep_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySweepCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.btvTitle;
      BaseTitleView btvTitle = ViewBindings.findChildViewById(rootView, id);
      if (btvTitle == null) {
        break missingId;
      }

      id = R.id.group_camera_permission;
      // The lookup's generic result is cast to Group on assignment, so a view of another class
      // under this id throws ClassCastException here instead of breaking out.
      Group groupCameraPermission = ViewBindings.findChildViewById(rootView, id);
      if (groupCameraPermission == null) {
        break missingId;
      }

      id = R.id.preview_view;
      SurfaceView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.slavScan;
      ScanLoginAnimatorView slavScan = ViewBindings.findChildViewById(rootView, id);
      if (slavScan == null) {
        break missingId;
      }

      id = R.id.tv_camera_permission_hint;
      TextView tvCameraPermissionHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraPermissionHint == null) {
        break missingId;
      }

      id = R.id.tv_start_up_camera;
      TextView tvStartUpCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvStartUpCamera == null) {
        break missingId;
      }

      // Reached only once all six lookups have succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new ActivitySweepCodeBinding((ConstraintLayout) rootView, btvTitle,
          groupCameraPermission, previewView, slavScan, tvCameraPermissionHint, tvStartUpCamera);
    }
    // id holds the failing lookup; for example, if preview_view and tv_start_up_camera are both
    // missing, the chain stops at the third step and only preview_view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
