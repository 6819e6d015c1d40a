/*
 * Binds a layout of four TextViews under a ConstraintLayout root. inflate passes the new root to
 * bind, which finds each view by ID in order, builds the binding when all are present, and
 * otherwise throws with the resource name of the first one not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class TextQuadBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDoctorName;

  @NonNull
  public final TextView tvDoctorNameTopFour;

  @NonNull
  public final TextView tvDoctorNameTopOne;

  @NonNull
  public final TextView tvDoctorNameTopThree;

  /**
   * Assigns without checks. The four TextView parameters share one type, so bind's positional call
   * is the only thing matching each view to its field.
   */
  public TextQuadBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDoctorName,
      @NonNull TextView tvDoctorNameTopFour, @NonNull TextView tvDoctorNameTopOne,
      @NonNull TextView tvDoctorNameTopThree) {
    this.rootView = rootView;
    this.tvDoctorName = tvDoctorName;
    this.tvDoctorNameTopFour = tvDoctorNameTopFour;
    this.tvDoctorNameTopOne = tvDoctorNameTopOne;
    this.tvDoctorNameTopThree = tvDoctorNameTopThree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextQuadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextQuadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root that bind expects. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(2131493105, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to ConstraintLayout only at the return, so a root of another type fails with
   * ClassCastException after all four lookups succeed.
   */
  @NonNull
  public static TextQuadBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves it naming the missing view. For example,
    // with tvDoctorNameTopOne missing, tvDoctorNameTopThree is never searched and the message
    // names tvDoctorNameTopOne's ID.
    missingId: {
      id = 2131297820;
      TextView tvDoctorName = ViewFinder.findRequiredView(rootView, 2131297820);
      if (tvDoctorName == null) {
        break missingId;
      }

      id = 2131297846;
      TextView tvDoctorNameTopFour = ViewFinder.findRequiredView(rootView, 2131297846);
      if (tvDoctorNameTopFour == null) {
        break missingId;
      }

      id = 2131297848;
      TextView tvDoctorNameTopOne = ViewFinder.findRequiredView(rootView, 2131297848);
      if (tvDoctorNameTopOne == null) {
        break missingId;
      }

      id = 2131298323;
      TextView tvDoctorNameTopThree = ViewFinder.findRequiredView(rootView, 2131298323);
      if (tvDoctorNameTopThree == null) {
        break missingId;
      }

      return new TextQuadBinding((ConstraintLayout) rootView, tvDoctorName, tvDoctorNameTopFour,
          tvDoctorNameTopOne, tvDoctorNameTopThree);
    }
    // Reached only through a break. getResourceName turns the saved integer into the resource's
    // full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
