/*
 * Wraps one inflated item_search_result_drug_instruction layout as a LinearLayout root plus two
 * required TextViews. Both inflate overloads end in bind, and bind can also be called on a view
 * that is already inflated. bind stops at the first missing text view and throws a
 * NullPointerException naming its id.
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

public final class ItemSearchResultDrugInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvDrugName;

  private ItemSearchResultDrugInstructionBinding(@NonNull LinearLayout root,
      @NonNull TextView tvCompanyName, @NonNull TextView tvDrugName) {
    this.root = root;
    this.tvCompanyName = tvCompanyName;
    this.tvDrugName = tvDrugName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemSearchResultDrugInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultDrugInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches by hand, so the view returned is the row itself,
    // not the parent. A non-null parent still shapes the row's layout params, and attachToParent
    // true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_search_result_drug_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultDrugInstructionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.tv_company_name;
      TextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tv_drug_name;
      TextView tvDrugName = ViewBindings.findChildViewById(rootView, id);
      if (tvDrugName == null) {
        break missingId;
      }

      return new ItemSearchResultDrugInstructionBinding((LinearLayout) rootView, tvCompanyName,
          tvDrugName);
    }
    // This is reached only by a break, so id holds the first failed lookup, e.g. tv_drug_name when
    // tv_company_name was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
