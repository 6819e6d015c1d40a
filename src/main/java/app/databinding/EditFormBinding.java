/*
 * Binds a form layout whose ConstraintLayout root holds an EditText, two TextViews, two
 * DSTextViews and one plain View. The inflate methods inflate the layout and pass its root to
 * bind. bind finds each child by ID in order, then either builds the binding or throws naming the
 * first ID it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class EditFormBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final EditText etVisitingCases;

  @NonNull
  public final TextView tvOne;

  @NonNull
  public final DSTextView tvOneTv;

  @NonNull
  public final TextView tvTwo;

  @NonNull
  public final DSTextView tvTwoTv;

  @NonNull
  public final View view44;

  /**
   * Stores references without checks. bind supplies them by position, so tvOne and tvTwo, and
   * tvOneTv and tvTwoTv, must keep their places or they swap silently.
   */
  public EditFormBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etVisitingCases,
      @NonNull TextView tvOne, @NonNull DSTextView tvOneTv, @NonNull TextView tvTwo,
      @NonNull DSTextView tvTwoTv, @NonNull View view44) {
    this.rootView = rootView;
    this.etVisitingCases = etVisitingCases;
    this.tvOne = tvOne;
    this.tvOneTv = tvOneTv;
    this.tvTwo = tvTwo;
    this.tvTwoTv = tvTwoTv;
    this.view44 = view44;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the root by hand, so root is the new
    // ConstraintLayout that bind casts, never the parent. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(2131493149, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must itself be a ConstraintLayout. The cast happens only at the return, so a wrong
   * root type throws ClassCastException after all six lookups succeed.
   */
  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131296639;
      EditText etVisitingCases = ViewFinder.findRequiredView(rootView, 2131296639);
      if (etVisitingCases == null) {
        break missingId;
      }

      id = 2131298144;
      TextView tvOne = ViewFinder.findRequiredView(rootView, 2131298144);
      if (tvOne == null) {
        break missingId;
      }

      id = 2131298151;
      DSTextView tvOneTv = ViewFinder.findRequiredView(rootView, 2131298151);
      if (tvOneTv == null) {
        break missingId;
      }

      id = 2131298196;
      TextView tvTwo = ViewFinder.findRequiredView(rootView, 2131298196);
      if (tvTwo == null) {
        break missingId;
      }

      id = 2131298224;
      DSTextView tvTwoTv = ViewFinder.findRequiredView(rootView, 2131298224);
      if (tvTwoTv == null) {
        break missingId;
      }

      id = 2131298481;
      View view44 = ViewFinder.findRequiredView(rootView, 2131298481);
      if (view44 == null) {
        break missingId;
      }

      return new EditFormBinding((ConstraintLayout) rootView, etVisitingCases, tvOne, tvOneTv,
          tvTwo, tvTwoTv, view44);
    }
    // id holds the failing lookup's ID. For example, if tvOneTv is absent, etVisitingCases and
    // tvOne were found, tvTwo onward were never searched, and the message names tvOneTv's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
