/*
 * Binds the activity_medical_formula layout, whose root must be a FrameLayout, to typed references
 * for its nine required child views. Callers either inflate the layout with one of the two inflate
 * methods or pass an already inflated tree to bind, and both routes end in bind. bind looks up
 * each id in a fixed order and constructs the object only when all nine are found. The first
 * absent view aborts binding with a NullPointerException naming its resource, so a returned
 * instance never holds a null view field.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public final class ActivityMedicalFormulaBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting the view it was given, so it is the top
   * of the tree, not a looked-up child.
   */
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final AppBarLayout ablFormula;

  @NonNull
  public final BaseTitleTextView btvFormula;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final CollapsingToolbarLayout ctl;

  @NonNull
  public final EditText etFormulaSearch;

  @NonNull
  public final ImageView ivDrugText;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final RecyclerView rvFormula;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private ActivityMedicalFormulaBinding(@NonNull FrameLayout root, @NonNull AppBarLayout ablFormula,
      @NonNull BaseTitleTextView btvFormula, @NonNull ConstraintLayout clContent,
      @NonNull CollapsingToolbarLayout ctl, @NonNull EditText etFormulaSearch,
      @NonNull ImageView ivDrugText, @NonNull ImageView ivFeedback, @NonNull RecyclerView rvFormula,
      @NonNull Toolbar toolbar) {
    this.root = root;
    this.ablFormula = ablFormula;
    this.btvFormula = btvFormula;
    this.clContent = clContent;
    this.ctl = ctl;
    this.etFormulaSearch = etFormulaSearch;
    this.ivDrugText = ivDrugText;
    this.ivFeedback = ivFeedback;
    this.rvFormula = rvFormula;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMedicalFormulaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated standalone, without layout parameters from any
    // parent, and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMedicalFormulaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attachToParent is true, so inflate returns the layout's
    // own root, which bind needs, and parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_medical_formula, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this call
      // throws a NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMedicalFormulaBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup searches below rootView, and id is overwritten just before each one. If
    // cl_content and toolbar are both absent, the break happens at cl_content, so only cl_content
    // is reported.
    missingId: {
      id = R.id.abl_formula;
      AppBarLayout ablFormula = ViewBindings.findChildViewById(rootView, id);
      if (ablFormula == null) {
        break missingId;
      }

      id = R.id.btv_formula;
      BaseTitleTextView btvFormula = ViewBindings.findChildViewById(rootView, id);
      if (btvFormula == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ctl;
      CollapsingToolbarLayout ctl = ViewBindings.findChildViewById(rootView, id);
      if (ctl == null) {
        break missingId;
      }

      id = R.id.et_formula_search;
      EditText etFormulaSearch = ViewBindings.findChildViewById(rootView, id);
      if (etFormulaSearch == null) {
        break missingId;
      }

      id = R.id.iv_drug_text;
      ImageView ivDrugText = ViewBindings.findChildViewById(rootView, id);
      if (ivDrugText == null) {
        break missingId;
      }

      id = R.id.ivFeedback;
      ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
      if (ivFeedback == null) {
        break missingId;
      }

      id = R.id.rv_formula;
      RecyclerView rvFormula = ViewBindings.findChildViewById(rootView, id);
      if (rvFormula == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a FrameLayout; any other type throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new ActivityMedicalFormulaBinding((FrameLayout) rootView, ablFormula, btvFormula,
          clContent, ctl, etFormulaSearch, ivDrugText, ivFeedback, rvFormula, toolbar);
    }
    // Reached only through a break, so id holds the failing view's id, which is turned into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
