/*
 * Wraps the item_formula_search_result_list layout, a LinearLayout root with two TextViews for a
 * brief and a title. inflate creates the views and always finishes through bind. bind checks
 * tv_formula_brief first and then tv_formula_title, and returns a binding only if both exist. If
 * either is absent, it throws a NullPointerException that names the first missing id.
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

public final class ItemFormulaSearchResultListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFormulaBrief;

  @NonNull
  public final TextView tvFormulaTitle;

  private ItemFormulaSearchResultListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFormulaBrief, @NonNull TextView tvFormulaTitle) {
    this.rootView = rootView;
    this.tvFormulaBrief = tvFormulaBrief;
    this.tvFormulaTitle = tvFormulaTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormulaSearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that neither attaches the root nor gives it parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormulaSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so root is the item view itself, and attaching happens
    // separately below. A true attachToParent with a null parent cannot reach addView safely.
    View root = inflater.inflate(R.layout.item_formula_search_result_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormulaSearchResultListBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Breaking out of this labelled block skips the constructor and goes straight to the error
    // path, with id holding the lookup that failed.
    missingId: {
      id = R.id.tv_formula_brief;
      TextView tvFormulaBrief = ViewBindings.findChildViewById(rootView, id);
      if (tvFormulaBrief == null) {
        break missingId;
      }

      id = R.id.tv_formula_title;
      TextView tvFormulaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFormulaTitle == null) {
        break missingId;
      }

      // Both children were found. The root must be a LinearLayout for this cast to succeed.
      return new ItemFormulaSearchResultListBinding((LinearLayout) rootView, tvFormulaBrief,
          tvFormulaTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
