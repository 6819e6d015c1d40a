/*
 * Binds the views of the activity_upload_drug_instruction layout to 26 typed final fields, so
 * callers reach them without repeated lookups. inflate builds the layout and passes its root to
 * bind, while bind alone binds a root inflated elsewhere. bind looks up the ids in a fixed order
 * and stops at the first null. It then throws with that id's resource name, so a binding is either
 * complete or never returned. Only bind calls the private constructor, so no field of an instance
 * is ever null.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class ActivityUploadDrugInstructionBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the given root to LinearLayout only after all 26 child
   * lookups succeed, so a root of another type throws ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clSuccess;

  /**
   * Typed as TextView, so any TextView subclass in the layout binds here, and callers see only
   * TextView methods unless they cast.
   */
  @NonNull
  public final TextView etLatestDate;

  @NonNull
  public final TextView etRatifyDate;

  @NonNull
  public final TextView etRatifyNumber;

  /**
   * A ConstraintLayout Group: changing its visibility applies that visibility to every view it
   * references.
   */
  @NonNull
  public final Group groupPdf;

  @NonNull
  public final ImageView ivDeletePdf;

  @NonNull
  public final ImageView ivPoster;

  @NonNull
  public final ImageView ivRatifyDate;

  @NonNull
  public final ImageView ivUpload;

  /**
   * Typed as the app's BaseTitleView, so the layout must declare that class or a subclass under
   * this id.
   */
  @NonNull
  public final BaseTitleView layoutTitle;

  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLatestDate;

  /**
   * This field and tvUpload are RoundTextView, so both ids must hold that type in the layout or
   * bind fails on the cast.
   */
  @NonNull
  public final RoundTextView tvPdf;

  @NonNull
  public final TextView tvRatify;

  @NonNull
  public final TextView tvRatifyDate;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final RoundTextView tvUpload;

  @NonNull
  public final TextView tvUploadProof;

  @NonNull
  public final TextView tvYiMi;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  @NonNull
  public final View vLine2;

  @NonNull
  public final View vLine3;

  /**
   * Just stores the references. The non-null guarantee comes from bind, which rejects any missing
   * view before calling this.
   */
  private ActivityUploadDrugInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clSuccess, @NonNull TextView etLatestDate,
      @NonNull TextView etRatifyDate, @NonNull TextView etRatifyNumber, @NonNull Group groupPdf,
      @NonNull ImageView ivDeletePdf, @NonNull ImageView ivPoster, @NonNull ImageView ivRatifyDate,
      @NonNull ImageView ivUpload, @NonNull BaseTitleView layoutTitle,
      @NonNull RecyclerView rvImageList, @NonNull TextView tvCompany,
      @NonNull TextView tvDrugName, @NonNull TextView tvHint, @NonNull TextView tvLatestDate,
      @NonNull RoundTextView tvPdf, @NonNull TextView tvRatify, @NonNull TextView tvRatifyDate,
      @NonNull TextView tvRule, @NonNull RoundTextView tvUpload, @NonNull TextView tvUploadProof,
      @NonNull TextView tvYiMi, @NonNull View vLine, @NonNull View vLine1, @NonNull View vLine2,
      @NonNull View vLine3) {
    this.rootView = rootView;
    this.clSuccess = clSuccess;
    this.etLatestDate = etLatestDate;
    this.etRatifyDate = etRatifyDate;
    this.etRatifyNumber = etRatifyNumber;
    this.groupPdf = groupPdf;
    this.ivDeletePdf = ivDeletePdf;
    this.ivPoster = ivPoster;
    this.ivRatifyDate = ivRatifyDate;
    this.ivUpload = ivUpload;
    this.layoutTitle = layoutTitle;
    this.rvImageList = rvImageList;
    this.tvCompany = tvCompany;
    this.tvDrugName = tvDrugName;
    this.tvHint = tvHint;
    this.tvLatestDate = tvLatestDate;
    this.tvPdf = tvPdf;
    this.tvRatify = tvRatify;
    this.tvRatifyDate = tvRatifyDate;
    this.tvRule = tvRule;
    this.tvUpload = tvUpload;
    this.tvUploadProof = tvUploadProof;
    this.tvYiMi = tvYiMi;
    this.vLine = vLine;
    this.vLine1 = vLine1;
    this.vLine2 = vLine2;
    this.vLine3 = vLine3;
  }

  /**
   * Returns the concrete LinearLayout, suited to setContentView or to returning as a fragment's
   * root view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so layout_* attributes on the layout's root element are dropped.
   * Prefer the other overload when a parent is known.
   */
  @NonNull
  public static ActivityUploadDrugInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadDrugInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the result is the layout root and not the parent. The parent is
    // still given so that the root's layout params are generated for it.
    View root = inflater.inflate(R.layout.activity_upload_drug_instruction, parent, false);
    // A true attachToParent needs a non-null parent, since parent is @Nullable and a null parent
    // throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind only searches inside root, so whether it was added to parent does not change which
    // views are found.
    return bind(root);
  }

  /**
   * Works on any view that contains every id below, including a root that was not made by inflate.
   */
  @NonNull
  public static ActivityUploadDrugInstructionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A break from any null check leaves this labeled block and skips the return, reaching the
    // throw with id set to the view that was missing.
    missingId: {
      id = R.id.clSuccess;
      // findChildViewById returns null when no descendant has the id. Its generic result is cast
      // to ConstraintLayout here, so a view of another class throws ClassCastException rather than
      // taking the null path.
      ConstraintLayout clSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clSuccess == null) {
        break missingId;
      }

      id = R.id.etLatestDate;
      TextView etLatestDate = ViewBindings.findChildViewById(rootView, id);
      if (etLatestDate == null) {
        break missingId;
      }

      id = R.id.etRatifyDate;
      TextView etRatifyDate = ViewBindings.findChildViewById(rootView, id);
      if (etRatifyDate == null) {
        break missingId;
      }

      id = R.id.etRatifyNumber;
      TextView etRatifyNumber = ViewBindings.findChildViewById(rootView, id);
      if (etRatifyNumber == null) {
        break missingId;
      }

      id = R.id.groupPdf;
      Group groupPdf = ViewBindings.findChildViewById(rootView, id);
      if (groupPdf == null) {
        break missingId;
      }

      id = R.id.ivDeletePdf;
      ImageView ivDeletePdf = ViewBindings.findChildViewById(rootView, id);
      if (ivDeletePdf == null) {
        break missingId;
      }

      id = R.id.ivPoster;
      ImageView ivPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivPoster == null) {
        break missingId;
      }

      id = R.id.ivRatifyDate;
      ImageView ivRatifyDate = ViewBindings.findChildViewById(rootView, id);
      if (ivRatifyDate == null) {
        break missingId;
      }

      id = R.id.ivUpload;
      ImageView ivUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivUpload == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // A view of another class under R.id.layoutTitle fails the BaseTitleView cast at this
      // assignment.
      BaseTitleView layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rvImageList;
      RecyclerView rvImageList = ViewBindings.findChildViewById(rootView, id);
      if (rvImageList == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvDrugName;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvLatestDate;
      TextView tvLatestDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestDate == null) {
        break missingId;
      }

      id = R.id.tvPdf;
      RoundTextView tvPdf = ViewBindings.findChildViewById(rootView, id);
      if (tvPdf == null) {
        break missingId;
      }

      id = R.id.tvRatify;
      TextView tvRatify = ViewBindings.findChildViewById(rootView, id);
      if (tvRatify == null) {
        break missingId;
      }

      id = R.id.tvRatifyDate;
      TextView tvRatifyDate = ViewBindings.findChildViewById(rootView, id);
      if (tvRatifyDate == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      // The second RoundTextView lookup: a plain TextView under R.id.tvUpload would be found but
      // rejected by this cast.
      RoundTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tvUploadProof;
      TextView tvUploadProof = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProof == null) {
        break missingId;
      }

      id = R.id.tvYiMi;
      TextView tvYiMi = ViewBindings.findChildViewById(rootView, id);
      if (tvYiMi == null) {
        break missingId;
      }

      id = R.id.vLine;
      // The four vLine lookups run last. A layout missing only vLine3 still does all 25 earlier
      // lookups before failing on it.
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      id = R.id.vLine2;
      View vLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vLine2 == null) {
        break missingId;
      }

      id = R.id.vLine3;
      View vLine3 = ViewBindings.findChildViewById(rootView, id);
      if (vLine3 == null) {
        break missingId;
      }

      // Reached only once every lookup has returned non-null. The cast of rootView is the only
      // check on the root's own type.
      return new ActivityUploadDrugInstructionBinding((LinearLayout) rootView, clSuccess,
          etLatestDate, etRatifyDate, etRatifyNumber, groupPdf, ivDeletePdf, ivPoster, ivRatifyDate,
          ivUpload, layoutTitle, rvImageList, tvCompany, tvDrugName, tvHint, tvLatestDate, tvPdf,
          tvRatify, tvRatifyDate, tvRule, tvUpload, tvUploadProof, tvYiMi, vLine, vLine1, vLine2,
          vLine3);
    }
    // id is the first id that was not found, because later lookups never run. For example, if
    // etRatifyDate and tvRule are both absent, the message names only etRatifyDate's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
