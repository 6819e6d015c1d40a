/*
 * Binds the activity_formula_prblem_feedback layout to typed fields so callers reach its eleven
 * child views without their own id lookups. Either inflate overload builds the view tree and
 * passes its root to bind. bind finds every required child by id and fails at the first one that
 * is absent. It then hands all of them to the private constructor, which sets each final field
 * once. getRoot returns the ConstraintLayout root, which the caller attaches or sets as content.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.round.RoundEditText;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class ActivityFormulaPrblemFeedbackBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; getRoot is the only way to reach it, so callers
   * get the concrete root type without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundEditText etProblem;

  @NonNull
  public final BaseTitleView layoutTitle;

  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvProblemDescription;

  @NonNull
  public final TextView tvTextNum;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final RoundTextView tvUpload;

  @NonNull
  public final TextView tvUploadProof;

  @NonNull
  public final View vLine;

  /**
   * Private, so instances come only from bind, which passes a view here only after checking that
   * every one was found.
   */
  private ActivityFormulaPrblemFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundEditText etProblem, @NonNull BaseTitleView layoutTitle,
      @NonNull RecyclerView rvImageList, @NonNull TextView tvIcon, @NonNull TextView tvName,
      @NonNull TextView tvProblemDescription, @NonNull TextView tvTextNum, @NonNull TextView tvTip,
      @NonNull RoundTextView tvUpload, @NonNull TextView tvUploadProof, @NonNull View vLine) {
    this.rootView = rootView;
    this.etProblem = etProblem;
    this.layoutTitle = layoutTitle;
    this.rvImageList = rvImageList;
    this.tvIcon = tvIcon;
    this.tvName = tvName;
    this.tvProblemDescription = tvProblemDescription;
    this.tvTextNum = tvTextNum;
    this.tvTip = tvTip;
    this.tvUpload = tvUpload;
    this.tvUploadProof = tvUploadProof;
    this.vLine = vLine;
  }

  /**
   * The return type is narrowed from the interface's View to ConstraintLayout, so callers can use
   * it as that layout directly.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFormulaPrblemFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the root gets no layout params derived
    // from a parent; the caller must place the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFormulaPrblemFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built for it; false keeps the returned
    // view the layout root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.activity_formula_prblem_feedback, parent, false);
    // Attaching is done by hand after inflating; when attachToParent is true, parent must be
    // non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFormulaPrblemFeedbackBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // id is set before each lookup, so when a break leaves the block it still holds the id of
      // the view not found. If rootView is not a ViewGroup, this first lookup already returns null
      // and the error names etProblem.
      id = R.id.etProblem;
      // The generic lookup takes its result type from the variable, so a view of another class
      // under this id fails with ClassCastException at this assignment.
      RoundEditText etProblem = ViewBindings.findChildViewById(rootView, id);
      if (etProblem == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      BaseTitleView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rvImageList;
      RecyclerView rvImageList = ViewBindings.findChildViewById(rootView, id);
      if (rvImageList == null) {
        break missingId;
      }

      id = R.id.tvIcon;
      TextView tvIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvProblemDescription;
      TextView tvProblemDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvProblemDescription == null) {
        break missingId;
      }

      id = R.id.tvTextNum;
      TextView tvTextNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTextNum == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      RoundTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tvUploadProof;
      TextView tvUploadProof = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProof == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityFormulaPrblemFeedbackBinding((ConstraintLayout) rootView, etProblem,
          layoutTitle, rvImageList, tvIcon, tvName, tvProblemDescription, tvTextNum, tvTip,
          tvUpload, tvUploadProof, vLine);
    }
    // Reached only through a break. For example, if tvTip is absent, id is R.id.tvTip, and the
    // message ends with a name of the form package:id/tvTip. Views later in the sequence are not
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
