/*
 * Binds the correction dialog layout to typed fields: a commit button, a close icon, a description
 * input, a list, several text views and four plain views. The inflate methods create the
 * ConstraintLayout root and pass it to bind. bind looks up each child ID in a fixed order and
 * stops at the first missing one, throwing with that ID's resource name. clRoot is never looked
 * up: it is the root itself, so clRoot and getRoot() return the same object. bind calls the
 * private constructor only when all seventeen children are found.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class DrugDialogCorrectionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCorrectionCommit;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * Holds the same object as rootView; bind takes it from the root rather than from a lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etCorrectionDes;

  @NonNull
  public final ImageView ivCorrectionClose;

  @NonNull
  public final RecyclerView rvCorrection;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvCorrectionContent;

  @NonNull
  public final TextView tvCorrectionMenu;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDrugTitle;

  @NonNull
  public final TextView tvInputNum;

  @NonNull
  public final TextView tvReason;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewBg;

  /**
   * bind must pass its arguments in this parameter order. Many parameters share a type, so
   * swapping two TextViews would still compile but bind the wrong views.
   */
  private DrugDialogCorrectionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCorrectionCommit, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clRoot, @NonNull EditText etCorrectionDes,
      @NonNull ImageView ivCorrectionClose, @NonNull RecyclerView rvCorrection,
      @NonNull TextView tvCompanyName, @NonNull TextView tvCorrectionContent,
      @NonNull TextView tvCorrectionMenu, @NonNull TextView tvDes, @NonNull TextView tvDrugTitle,
      @NonNull TextView tvInputNum, @NonNull TextView tvReason, @NonNull TextView tvTitle,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View viewBg) {
    this.rootView = rootView;
    this.btnCorrectionCommit = btnCorrectionCommit;
    this.clContent = clContent;
    this.clRoot = clRoot;
    this.etCorrectionDes = etCorrectionDes;
    this.ivCorrectionClose = ivCorrectionClose;
    this.rvCorrection = rvCorrection;
    this.tvCompanyName = tvCompanyName;
    this.tvCorrectionContent = tvCorrectionContent;
    this.tvCorrectionMenu = tvCorrectionMenu;
    this.tvDes = tvDes;
    this.tvDrugTitle = tvDrugTitle;
    this.tvInputNum = tvInputNum;
    this.tvReason = tvReason;
    this.tvTitle = tvTitle;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrugDialogCorrectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrugDialogCorrectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout params, and attaching goes through the branch below. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.drug_dialog_correction_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrugDialogCorrectionFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, with its ID in `id`.
    int id;
    // Because lookups run in the order written, the error names the first missing view. For
    // example, a layout lacking both tvDes and viewBg reports tvDes.
    missingId: {
      id = R.id.btnCorrectionCommit;
      // ViewBindings.findChildViewById searches the root's children and their subtrees, not the
      // root itself. That is why clRoot is taken directly from the root further down.
      Button btnCorrectionCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCorrectionCommit == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      // Takes the root as clRoot with no lookup and leaves id unchanged. If the root is not a
      // ConstraintLayout, this cast throws ClassCastException before any later lookup runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.etCorrectionDes;
      EditText etCorrectionDes = ViewBindings.findChildViewById(rootView, id);
      if (etCorrectionDes == null) {
        break missingId;
      }

      id = R.id.ivCorrectionClose;
      ImageView ivCorrectionClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCorrectionClose == null) {
        break missingId;
      }

      id = R.id.rvCorrection;
      RecyclerView rvCorrection = ViewBindings.findChildViewById(rootView, id);
      if (rvCorrection == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvCorrectionContent;
      TextView tvCorrectionContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectionContent == null) {
        break missingId;
      }

      id = R.id.tvCorrectionMenu;
      TextView tvCorrectionMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectionMenu == null) {
        break missingId;
      }

      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvDrugTitle;
      TextView tvDrugTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugTitle == null) {
        break missingId;
      }

      id = R.id.tvInputNum;
      TextView tvInputNum = ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The arguments follow the constructor's order exactly. rootView is passed again first, so
      // it and clRoot end up as the same view.
      return new DrugDialogCorrectionFragmentBinding((ConstraintLayout) rootView,
          btnCorrectionCommit, clContent, clRoot, etCorrectionDes, ivCorrectionClose, rvCorrection,
          tvCompanyName, tvCorrectionContent, tvCorrectionMenu, tvDes, tvDrugTitle, tvInputNum,
          tvReason, tvTitle, view1, view2, view3, viewBg);
    }
    // Converts the failing ID into its resource name, so the message names the layout ID rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
