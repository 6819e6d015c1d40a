/*
 * Wraps a layout whose root is a ConstraintLayout and exposes sixteen TextViews and two plain
 * Views from it as non-null fields. inflate loads the layout, adds it to a parent if asked, and
 * passes the root to bind. bind casts the root and finds each child by id in a fixed order. It
 * stops at the first missing view and throws with that view's resource name. Only when all
 * eighteen lookups succeed does it call the constructor, so every field of a built binding is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConstraintTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both arguments.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final View firstView;

  @NonNull
  public final View secondView;

  /**
   * The TextView parameters run textView1, textView10 to textView16, then textView2 to textView9,
   * which is string order and not numeric order. bind passes its locals in this same order.
   * Swapping two TextView arguments still compiles, but it would silently bind the wrong views.
   */
  public ConstraintTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView textView1, @NonNull TextView textView10,
      @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13,
      @NonNull TextView textView14, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
      @NonNull TextView textView8, @NonNull TextView textView9, @NonNull View firstView,
      @NonNull View secondView) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.textView1 = textView1;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.firstView = firstView;
    this.secondView = secondView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConstraintTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConstraintTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand, so bind receives the layout root either way. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(2131493146, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConstraintTextBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
          // Cast first, because findChildViewById only searches the root's descendants and never
          // returns the root itself. A root that is not a ConstraintLayout throws
          // ClassCastException before any lookup runs.
          ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      // Each id is stored before its lookup so that a break leaves in id the first view that could
      // not be found. The checks run top to bottom, so views further down are not checked once one
      // is missing.
      id = 2131298125;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
          break missingId;
      }
      id = 2131298126;
      TextView textView10 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
          break missingId;
      }
      id = 2131298144;
      TextView textView11 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
          break missingId;
      }
      id = 2131298161;
      TextView textView12 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
          break missingId;
      }
      id = 2131298162;
      TextView textView13 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
          break missingId;
      }
      id = 2131298183;
      TextView textView14 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView14 == null) {
          break missingId;
      }
      id = 2131298252;
      TextView textView15 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
          break missingId;
      }
      id = 2131298253;
      TextView textView16 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
          break missingId;
      }
      id = 2131298255;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
          break missingId;
      }
      id = 2131298256;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
          break missingId;
      }
      id = 2131298257;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
          break missingId;
      }
      id = 2131298258;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
          break missingId;
      }
      id = 2131298282;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
          break missingId;
      }
      id = 2131298283;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
          break missingId;
      }
      id = 2131298323;
      TextView textView8 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
          break missingId;
      }
      id = 2131298334;
      TextView textView9 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
          break missingId;
      }
      // Plain View lookups have no cast, so any view type that carries this id is accepted.
      id = 2131298440;
      View firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
          break missingId;
      }
      id = 2131298487;
      View secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
          break missingId;
      }

      // The root reaches the constructor twice, once cast again and once as the local from the
      // first line. rootView and rootLayout are therefore the same object.
      return new ConstraintTextBinding((ConstraintLayout) rootView, constraintLayout, textView1,
              textView10, textView11, textView12, textView13, textView14, textView15, textView16,
              textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9,
              firstView, secondView);
      }
      // Runs only after a break. The name comes from the id left over from the failed lookup, so
      // the message names the first missing view in lookup order.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
