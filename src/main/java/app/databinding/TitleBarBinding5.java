/*
 * Binds a ConstraintLayout root containing an included sub-layout and a BaseTitleTextView. bind
 * first finds the included layout's root view and wraps it with RefreshListBinding4.bind. It then
 * finds the title text. The binding exposes the nested RefreshListBinding4 rather than the raw
 * included view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;

public final class TitleBarBinding5 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Holds the binding created from the included layout's root, not the View found by id.
   */
  @NonNull
  public final RefreshListBinding4 includedLayout;

  @NonNull
  public final BaseTitleTextView titleText;

  public TitleBarBinding5(@NonNull ConstraintLayout rootView,
      @NonNull RefreshListBinding4 includedLayout, @NonNull BaseTitleTextView titleText) {
    this.rootView = rootView;
    this.includedLayout = includedLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; when attachToParent is true, addView below does it, and parent
    // must be non-null.
    View root = inflater.inflate(2131492909, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding5 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.included_layout;
      // The included layout's root is fetched as a plain View, since it is only handed on to
      // RefreshListBinding4.bind.
      View includedLayout = ViewBindings.findChildViewById(rootView, id);
      if (includedLayout == null) {
        break missingId;
      }
      // This call runs before title_text is looked up, so any exception it throws surfaces before
      // a missing title would be reported.
      RefreshListBinding4 binding_includedLayout = RefreshListBinding4.bind(includedLayout);

      id = R.id.title_text;
      BaseTitleTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after both lookups have passed.
      return new TitleBarBinding5((ConstraintLayout) rootView, binding_includedLayout, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
