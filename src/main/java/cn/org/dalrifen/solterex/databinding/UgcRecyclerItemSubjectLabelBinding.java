/*
 * Binds the subject-label list-item layout, whose root is a single RoundTextView exposed both as
 * the root and as tvLabel. inflate creates the view, optionally adds it to a parent, and delegates
 * to bind.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class UgcRecyclerItemSubjectLabelBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView tvLabel;

  private UgcRecyclerItemSubjectLabelBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView tvLabel) {
    this.rootView = rootView;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static UgcRecyclerItemSubjectLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgcRecyclerItemSubjectLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false gives the view proper layout parameters without
    // adding it yet.
    View root = inflater.inflate(R.layout.ugc_recycler_item_subject_label, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgcRecyclerItemSubjectLabelBinding bind(@NonNull View rootView) {
    // Rejects a null view with NullPointerException before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The label is the root view itself, so rootView and tvLabel always refer to the same object;
    // setting text on either affects the same view.
    RoundTextView tvLabel = (RoundTextView) rootView;

    return new UgcRecyclerItemSubjectLabelBinding((RoundTextView) rootView, tvLabel);
  }
}
