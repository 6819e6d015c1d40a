/*
 * Wraps a ConstraintLayout row holding a check box, a progress bar, an image and three text views,
 * and gives callers a typed reference to each one so they do not repeat id lookups. Either inflate
 * overload creates the row from R.layout.checkable_progress_item and passes the new root to bind.
 * bind resolves the six children by id and builds the holder, and it can also be called on its own
 * with a view inflated elsewhere. All references are final and set once in the constructor, so a
 * holder keeps pointing at the tree it was bound to.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class CheckableProgressItemBinding implements ViewBinding {
  /**
   * The inflated root itself, which getRoot returns; every other field is a view found beneath it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from R.id.check, so the field name and the id differ; progressBar likewise comes from
   * R.id.progress and imageView from R.id.status.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  public CheckableProgressItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ProgressBar progressBar, @NonNull ImageView imageView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.progressBar = progressBar;
    this.imageView = imageView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Looks up the children in a fixed order: check, progress, status, firstText, secondText,
   * thirdText. The first one not found ends the search, so later ids are never checked and only
   * that one is named in the error. A view found under an id but of another class fails with
   * ClassCastException at its typed assignment.
   */
  @NonNull
  public static CheckableProgressItemBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = R.id.check;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, R.id.check);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.status;
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.status);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.firstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, R.id.firstText);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.secondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, R.id.secondText);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.thirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, R.id.thirdText);
      if (thirdText == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a root that is not a ConstraintLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new CheckableProgressItemBinding((ConstraintLayout) rootView, checkBox, progressBar,
          imageView, firstText, secondText, thirdText);
    }
    // getResourceName gives the full package:type/entry name, so a missing check box produces a
    // message ending in id/check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static CheckableProgressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckableProgressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater build the root's layout
    // params from parent without adding the root to it; attaching is done separately below. With
    // the one-argument inflate, parent is null and no params come from a parent.
    View root = inflater.inflate(R.layout.checkable_progress_item, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the root may already
    // have been added to parent.
    return bind(root);
  }
}
