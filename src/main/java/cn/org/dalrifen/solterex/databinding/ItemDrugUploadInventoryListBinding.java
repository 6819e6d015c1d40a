/*
 * Wraps the item_drug_upload_inventory_list layout, which has a LinearLayout root, and holds
 * references to its eight named children: a rounded container, six text views and a divider view.
 * Both inflate overloads end in bind, which looks up the eight ids one at a time in a fixed order
 * and builds the immutable holder only if every lookup succeeds. On the first missing id, bind
 * stops searching and throws NullPointerException naming that id. The root must be a LinearLayout,
 * or bind throws ClassCastException after all the lookups.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class ItemDrugUploadInventoryListBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns the concrete class; the fields below are children
   * found under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundConstraintLayout clRecord;

  @NonNull
  public final TextView tvCompany;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRatify;

  @NonNull
  public final RoundTextView tvUpload;

  @NonNull
  public final TextView tvYiMi;

  /**
   * A plain View, since only its id and position matter to the binding, not any subclass behavior.
   */
  @NonNull
  public final View vLine;

  private ItemDrugUploadInventoryListBinding(@NonNull LinearLayout rootView,
      @NonNull RoundConstraintLayout clRecord, @NonNull TextView tvCompany,
      @NonNull TextView tvDate, @NonNull TextView tvName, @NonNull TextView tvRatify,
      @NonNull RoundTextView tvUpload, @NonNull TextView tvYiMi, @NonNull View vLine) {
    this.rootView = rootView;
    this.clRecord = clRecord;
    this.tvCompany = tvCompany;
    this.tvDate = tvDate;
    this.tvName = tvName;
    this.tvRatify = tvRatify;
    this.tvUpload = tvUpload;
    this.tvYiMi = tvYiMi;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDrugUploadInventoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDrugUploadInventoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the LinearLayout root and not the parent;
    // a parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_drug_upload_inventory_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDrugUploadInventoryListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before each search, so a break leaves it holding the first id that was not
    // found. For example, if tvRatify is absent, clRecord through tvName are found, id becomes
    // R.id.tvRatify, the break fires, and tvUpload, tvYiMi and vLine are never searched.
    missingId: {
      id = R.id.clRecord;
      // A view with this id but of another type causes ClassCastException at this generic
      // assignment, not the missing-view error below.
      RoundConstraintLayout clRecord = ViewBindings.findChildViewById(rootView, id);
      if (clRecord == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      TextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvRatify;
      TextView tvRatify = ViewBindings.findChildViewById(rootView, id);
      if (tvRatify == null) {
        break missingId;
      }

      id = R.id.tvUpload;
      RoundTextView tvUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvUpload == null) {
        break missingId;
      }

      id = R.id.tvYiMi;
      TextView tvYiMi = ViewBindings.findChildViewById(rootView, id);
      if (tvYiMi == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Runs only after all eight lookups succeed, and still throws ClassCastException if the root
      // is not a LinearLayout.
      return new ItemDrugUploadInventoryListBinding((LinearLayout) rootView, clRecord, tvCompany,
          tvDate, tvName, tvRatify, tvUpload, tvYiMi, vLine);
    }
    // getResourceName converts the saved numeric id into a package:type/name string, so the
    // exception message shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
