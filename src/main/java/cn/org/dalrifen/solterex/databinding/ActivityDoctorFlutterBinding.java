/*
 * Binds the activity_doctor_flutter layout's single content frame to a final field, alongside the
 * ConstraintLayout root that getRoot returns. inflate builds the tree and passes the root to bind,
 * which finds the frame by id. bind either returns the binding or throws a NullPointerException
 * naming the missing id.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ActivityDoctorFlutterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  private ActivityDoctorFlutterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent) {
    this.rootView = rootView;
    this.flContent = flContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoctorFlutterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoctorFlutterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens separately below, so
    // inflate returns the layout root itself.
    View root = inflater.inflate(R.layout.activity_doctor_flutter, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoctorFlutterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // This is the only lookup, so a thrown exception always names flContent.
      id = R.id.flContent;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      // The root is cast after the lookup succeeds, so a root that is not a ConstraintLayout
      // throws a ClassCastException here.
      return new ActivityDoctorFlutterBinding((ConstraintLayout) rootView, flContent);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
