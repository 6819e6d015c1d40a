/*
 * Binds a ConstraintLayout page holding a BaseTitleTextView, a FrameLayout container, two
 * TextViews and six divider views, each kept as a final field. Either inflate overload builds the
 * hierarchy and calls bind. bind runs ten ID lookups in a fixed order and throws at the first
 * miss, so a returned binding has every reference set. The binding only stores the container
 * reference and does not add anything to it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;

public final class PageBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BaseTitleTextView titleView;

  /**
   * A FrameLayout kept only by reference; the binding places no content in it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * The six dividers are typed as plain View, so bind stores whatever view sits at each ID without
   * a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final View divider4;

  @NonNull
  public final View divider5;

  @NonNull
  public final View divider6;

  public PageBinding2(@NonNull ConstraintLayout rootView, @NonNull BaseTitleTextView titleView,
      @NonNull FrameLayout container, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull View divider4, @NonNull View divider5, @NonNull View divider6) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.container = container;
    this.text1 = text1;
    this.text2 = text2;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.divider4 = divider4;
    this.divider5 = divider5;
    this.divider6 = divider6;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and attaching through addView keeps the page root as the value given to
    // bind. attachToParent true needs a non-null parent.
    View root = inflater.inflate(2131493188, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageBinding2 bind(@NonNull View rootView) {
    // Stops at the first required child that is missing.
    int id;
    // id is set before each search so that a break carries the missing ID to the error path.
    missingId: {
      id = 2131296432;
      // The cast requires the custom BaseTitleTextView type at this ID; another view type throws
      // ClassCastException instead of the missing-view error.
      BaseTitleTextView titleView = (BaseTitleTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131296712;
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131297874;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131297994;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131298432;
      // From here on there is no cast, so only a null lookup can stop bind; the view's type is not
      // checked.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = 2131298433;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = 2131298434;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = 2131298445;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = 2131298449;
      View divider5 = ViewBindings.findChildViewById(rootView, id);
      if (divider5 == null) {
        break missingId;
      }

      id = 2131298459;
      View divider6 = ViewBindings.findChildViewById(rootView, id);
      if (divider6 == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed. The root cast assumes a ConstraintLayout.
      return new PageBinding2((ConstraintLayout) rootView, titleView, container, text1, text2,
          divider1, divider2, divider3, divider4, divider5, divider6);
    }
    // With ten lookups in sequence, a missing divider6 is reported only after the nine earlier
    // ones are found, while a missing titleView stops bind at the first lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
