/*
 * Wraps the item_series_evaluation_empty layout, whose whole content is a single DSTextView root
 * with no child views to bind. bind only checks for null and casts, so there is no missing-id
 * path.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ItemSeriesEvaluationEmptyBinding implements ViewBinding {
  @NonNull
  private final DSTextView root;

  private ItemSeriesEvaluationEmptyBinding(@NonNull DSTextView root) {
    this.root = root;
  }

  @Override
  @NonNull
  public DSTextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemSeriesEvaluationEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSeriesEvaluationEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_series_evaluation_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSeriesEvaluationEmptyBinding bind(@NonNull View rootView) {
    // Annotations are not enforced at runtime, so this check makes a null view fail here with a
    // named exception instead of producing a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast fails with ClassCastException when the layout root is not a DSTextView.
    return new ItemSeriesEvaluationEmptyBinding((DSTextView) rootView);
  }
}
