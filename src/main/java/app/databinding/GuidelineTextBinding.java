/*
 * Holds typed references to nine child views of a ConstraintLayout-rooted layout: an image, four
 * guidelines, two text views and two plain views. inflate builds the tree and passes it to bind,
 * which looks up each child by resource ID in a fixed order and constructs the binding only after
 * every lookup succeeds. A missing child stops the chain and raises an exception naming that
 * child's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidelineTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView textFirst;

  @NonNull
  public final TextView textSecond;

  @NonNull
  public final View viewFirst;

  @NonNull
  public final View viewSecond;

  /**
   * Stores the references as given without checking them; bind is the path that verifies each view
   * exists.
   */
  public GuidelineTextBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull Guideline guideline3,
      @NonNull Guideline guideline4, @NonNull TextView textFirst, @NonNull TextView textSecond,
      @NonNull View viewFirst, @NonNull View viewSecond) {
    this.rootView = rootView;
    this.image = image;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.guideline4 = guideline4;
    this.textFirst = textFirst;
    this.textSecond = textSecond;
    this.viewFirst = viewFirst;
    this.viewSecond = viewSecond;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelineTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidelineTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the new root rather than the parent, so bind
    // receives the right view; attaching, when asked, happens next and then requires a non-null
    // parent.
    View root = inflater.inflate(2131493263, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelineTextBinding bind(@NonNull View rootView) {
    // id always holds the resource ID of the lookup in progress, so after a break it identifies
    // the view that was not found.
    int id;
    // Each failed lookup breaks out of this labeled block and skips the constructor; for example,
    // if the image and guideline1 are found but guideline2 is not, id still holds guideline2's ID
    // when control reaches the error path.
    missingId: {
      id = 2131297110;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = 2131297157;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = 2131297158;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = 2131297159;
      Guideline guideline3 = ViewBindings.findChildViewById(rootView, id);
      if (guideline3 == null) {
        break missingId;
      }

      id = 2131297160;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = 2131298176;
      TextView textFirst = ViewBindings.findChildViewById(rootView, id);
      if (textFirst == null) {
        break missingId;
      }

      id = 2131298323;
      TextView textSecond = ViewBindings.findChildViewById(rootView, id);
      if (textSecond == null) {
        break missingId;
      }

      id = 2131298479;
      View viewFirst = ViewBindings.findChildViewById(rootView, id);
      if (viewFirst == null) {
        break missingId;
      }

      id = 2131298485;
      View viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned a view; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new GuidelineTextBinding((ConstraintLayout) rootView, image, guideline1, guideline2,
          guideline3, guideline4, textFirst, textSecond, viewFirst, viewSecond);
    }
    // The resource name turns the numeric ID into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
