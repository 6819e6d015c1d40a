/*
 * Holds typed references to the views of one inflated layout: a ConstraintLayout root with two
 * ImageViews and six DSTextView labels. Callers either go through an inflate overload, which ends
 * in bind, or pass an already inflated root straight to bind. bind looks up each child in a fixed
 * order and builds the binding only when all eight are found; the first absent one stops the
 * search and its resource name goes into a NullPointerException. The fields are final and set once
 * by the constructor, so a binding keeps pointing at the same views for its lifetime.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.org.dalrifen.solterex.view.customview.DSTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailGridBinding implements ViewBinding {
  /**
   * The same view that bind received, cast to ConstraintLayout; getRoot hands it back.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final DSTextView nameText;

  @NonNull
  public final DSTextView ageText;

  @NonNull
  public final DSTextView genderText;

  @NonNull
  public final DSTextView departmentText;

  @NonNull
  public final DSTextView titleText;

  @NonNull
  public final DSTextView dateText;

  public DetailGridBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull DSTextView nameText, @NonNull DSTextView ageText,
      @NonNull DSTextView genderText, @NonNull DSTextView departmentText,
      @NonNull DSTextView titleText, @NonNull DSTextView dateText) {
    this.rootView = rootView;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.nameText = nameText;
    this.ageText = ageText;
    this.genderText = genderText;
    this.departmentText = departmentText;
    this.titleText = titleText;
    this.dateText = dateText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent is given, so the inflated root gets no layout params from a
   * container and stays detached for the caller to add.
   */
  @NonNull
  public static DetailGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot
    // stays false so inflate returns the new view itself rather than the parent, which bind needs
    // as its root. When attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(2131493307, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailGridBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding that view's id and skips the
    // constructor, so reaching the code after the block means a view was missing and id names the
    // first one in lookup order.
    missingId: {
      id = 2131296899;
      // findChildViewById searches the root's descendants; the cast throws ClassCastException if
      // the view with this id has another type.
      ImageView leftImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = 2131297080;
      ImageView rightImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = 2131298152;
      DSTextView nameText = (DSTextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131298229;
      DSTextView ageText = (DSTextView) ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = 2131298295;
      DSTextView genderText = (DSTextView) ViewBindings.findChildViewById(rootView, id);
      if (genderText == null) {
        break missingId;
      }

      id = 2131298311;
      DSTextView departmentText = (DSTextView) ViewBindings.findChildViewById(rootView, id);
      if (departmentText == null) {
        break missingId;
      }

      id = 2131298313;
      DSTextView titleText = (DSTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298323;
      DSTextView dateText = (DSTextView) ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new DetailGridBinding((ConstraintLayout) rootView, leftImage, rightImage, nameText,
          ageText, genderText, departmentText, titleText, dateText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
