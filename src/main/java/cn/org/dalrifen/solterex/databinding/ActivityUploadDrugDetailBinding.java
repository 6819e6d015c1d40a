/*
 * Binds the views of the activity_upload_drug_detail layout to typed final fields, so callers
 * reach each view without repeated lookups. An instance comes from either inflate overload, which
 * inflates the layout and hands the root to bind, or from calling bind on a root that was already
 * inflated. bind looks up the 24 child views by id in a fixed order and stops at the first one
 * that is absent. In that case it throws with that id's resource name rather than return a partial
 * binding. The constructor is private and is only called from bind, so every field of an instance
 * is non-null.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class ActivityUploadDrugDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the root it receives to LinearLayout after all child
   * lookups succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout clContent;

  /**
   * A ConstraintLayout Group: setting its visibility also sets the visibility of the views it
   * references, so hiding it hides that whole set at once.
   */
  @NonNull
  public final Group groupPdf;

  @NonNull
  public final ImageView ivDeletePdf;

  @NonNull
  public final ImageView ivType;

  /**
   * Typed as the app's BaseTitleView, so the view under this id in the layout must be that class
   * or a subclass.
   */
  @NonNull
  public final BaseTitleView layoutTitle;

  @NonNull
  public final RecyclerView rvImageList;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDrug;

  @NonNull
  public final TextView tvDrugName;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLatestDate;

  @NonNull
  public final TextView tvLatestDateText;

  @NonNull
  public final TextView tvName;

  /**
   * Typed as RoundTextView rather than TextView, so callers get that class's own methods.
   */
  @NonNull
  public final RoundTextView tvPdf;

  @NonNull
  public final TextView tvRatify;

  @NonNull
  public final TextView tvRatifyDate;

  @NonNull
  public final TextView tvRatifyDateText;

  @NonNull
  public final TextView tvRatifyText;

  @NonNull
  public final TextView tvUploadProof;

  @NonNull
  public final View vPdf;

  @NonNull
  public final View vTopBg;

  private ActivityUploadDrugDetailBinding(@NonNull LinearLayout rootView, @NonNull Barrier barrier,
      @NonNull ConstraintLayout clContent, @NonNull Group groupPdf, @NonNull ImageView ivDeletePdf,
      @NonNull ImageView ivType, @NonNull BaseTitleView layoutTitle,
      @NonNull RecyclerView rvImageList, @NonNull TextView tvCompany,
      @NonNull TextView tvCompanyName, @NonNull TextView tvDate, @NonNull TextView tvDrug,
      @NonNull TextView tvDrugName, @NonNull TextView tvHint, @NonNull TextView tvLatestDate,
      @NonNull TextView tvLatestDateText, @NonNull TextView tvName, @NonNull RoundTextView tvPdf,
      @NonNull TextView tvRatify, @NonNull TextView tvRatifyDate,
      @NonNull TextView tvRatifyDateText, @NonNull TextView tvRatifyText,
      @NonNull TextView tvUploadProof, @NonNull View vPdf, @NonNull View vTopBg) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.clContent = clContent;
    this.groupPdf = groupPdf;
    this.ivDeletePdf = ivDeletePdf;
    this.ivType = ivType;
    this.layoutTitle = layoutTitle;
    this.rvImageList = rvImageList;
    this.tvCompany = tvCompany;
    this.tvCompanyName = tvCompanyName;
    this.tvDate = tvDate;
    this.tvDrug = tvDrug;
    this.tvDrugName = tvDrugName;
    this.tvHint = tvHint;
    this.tvLatestDate = tvLatestDate;
    this.tvLatestDateText = tvLatestDateText;
    this.tvName = tvName;
    this.tvPdf = tvPdf;
    this.tvRatify = tvRatify;
    this.tvRatifyDate = tvRatifyDate;
    this.tvRatifyDateText = tvRatifyDateText;
    this.tvRatifyText = tvRatifyText;
    this.tvUploadProof = tvUploadProof;
    this.vPdf = vPdf;
    this.vTopBg = vTopBg;
  }

  /**
   * Returns the concrete LinearLayout, which is the view to pass to setContentView or to return as
   * a fragment's view.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout_* attributes on the layout's root element have nothing to resolve
   * against and are dropped. Use the three-argument overload with a parent when they matter.
   */
  @NonNull
  public static ActivityUploadDrugDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadDrugDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than the
    // parent. The parent is still passed so that the root's layout params are built for it.
    View root = inflater.inflate(R.layout.activity_upload_drug_detail, parent, false);
    // attachToParent true requires a non-null parent: with a null parent, this line throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding after any attach gives the same result, because bind searches only within root, not
    // within the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every id looked up below, such as a root inflated by
   * setContentView or by a fragment.
   */
  @NonNull
  public static ActivityUploadDrugDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, which skips the return and falls through
    // to the error path. The return can only be reached when every lookup has succeeded.
    missingId: {
      id = R.id.barrier;
      // findChildViewById searches rootView's descendants for the id and returns null when none
      // matches. Its generic result is cast to the declared type, so a view of the wrong class
      // throws ClassCastException instead of taking the null path.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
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

      id = R.id.ivType;
      ImageView ivType = ViewBindings.findChildViewById(rootView, id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      // A plain View or other class under R.id.layoutTitle would fail the BaseTitleView cast at
      // this assignment.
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

      id = R.id.tvCompanyName;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDrug;
      TextView tvDrug = ViewBindings.findChildViewById(rootView, id);
      if (tvDrug == null) {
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

      id = R.id.tvLatestDateText;
      TextView tvLatestDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvLatestDateText == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPdf;
      // If the layout element with this id is not a RoundTextView, the cast fails here even though
      // the lookup itself found a view.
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

      id = R.id.tvRatifyDateText;
      TextView tvRatifyDateText = ViewBindings.findChildViewById(rootView, id);
      if (tvRatifyDateText == null) {
        break missingId;
      }

      id = R.id.tvRatifyText;
      TextView tvRatifyText = ViewBindings.findChildViewById(rootView, id);
      if (tvRatifyText == null) {
        break missingId;
      }

      id = R.id.tvUploadProof;
      TextView tvUploadProof = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProof == null) {
        break missingId;
      }

      id = R.id.vPdf;
      View vPdf = ViewBindings.findChildViewById(rootView, id);
      if (vPdf == null) {
        break missingId;
      }

      id = R.id.vTopBg;
      View vTopBg = ViewBindings.findChildViewById(rootView, id);
      if (vTopBg == null) {
        break missingId;
      }

      // Reached only when all 24 lookups returned non-null. The LinearLayout cast is the only
      // check made on the root itself.
      return new ActivityUploadDrugDetailBinding((LinearLayout) rootView, barrier, clContent,
          groupPdf, ivDeletePdf, ivType, layoutTitle, rvImageList, tvCompany, tvCompanyName, tvDate,
          tvDrug, tvDrugName, tvHint, tvLatestDate, tvLatestDateText, tvName, tvPdf, tvRatify,
          tvRatifyDate, tvRatifyDateText, tvRatifyText, tvUploadProof, vPdf, vTopBg);
    }
    // id still holds the last id tried, which is the first one missing. For example, if tvDate is
    // absent, the lookups stop there and the message names tvDate's resource, even when later
    // views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
