/*
 * Binds a layout with a ConstraintLayout root holding a BaseTitleView, a FrameLayout container and
 * a TextView. The inflate overloads create the tree detached, attach it to a parent only on
 * request, and pass it to bind, which looks up the three children in order. Any missing child
 * stops the lookups and ends in a NullPointerException with that view's resource name; otherwise
 * all references are stored in final fields.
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

import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleFrameBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BaseTitleView titleBar;

  /**
   * A FrameLayout found under the root; this binding puts nothing into it.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final TextView titleText;

  public TitleFrameBinding2(@NonNull ConstraintLayout rootView, @NonNull BaseTitleView titleBar,
      @NonNull FrameLayout container, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleBar = titleBar;
    this.container = container;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleFrameBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleFrameBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than the parent; attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(2131492976, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleFrameBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first lookup returning null breaks here with id still naming it, skipping the
    // constructor.
    missingId: {
      id = 2131296433;
      // Uses the same id number as the title bar lookup in TabPagerBinding, so both layouts name
      // their title view with one resource entry.
      BaseTitleView titleBar = (BaseTitleView) ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = 2131296711;
      // The cast throws ClassCastException if the view under this id is not a FrameLayout.
      FrameLayout container = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131297944;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // All three children exist; the root must be a ConstraintLayout or the cast throws
      // ClassCastException.
      return new TitleFrameBinding2((ConstraintLayout) rootView, titleBar, container, titleText);
    }
    // Converts the missing id to its resource name for the message; an unknown id throws
    // Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
