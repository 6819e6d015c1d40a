/*
 * Binds a ConstraintLayout root holding a ProgressBar, two ImageViews and three TextViews, all
 * required. bind checks the six children one at a time, progress bar first and title text last,
 * and builds the binding only after every lookup succeeds. Otherwise it throws with the name of
 * the first absent id. Both inflate overloads end in bind, so a binding returned from them has
 * every child field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  public ProgressInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressBar, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull TextView subtitleText, @NonNull TextView timeText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.subtitleText = subtitleText;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since the attach step below
    // dereferences it.
    View root = inflater.inflate(2131493232, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookup order decides which id is reported: a tree missing both the left image and the
      // title text reports only the left image.
      id = 2131296512;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131296960;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = 2131297031;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = 2131298034;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = 2131298035;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131298036;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Arguments follow the lookup order, which matches the constructor's parameter list but not
      // the field declaration order; any reordering must keep the two aligned.
      return new ProgressInfoBinding((ConstraintLayout) rootView, progressBar, leftImage,
          rightImage, subtitleText, timeText, titleText);
    }
    // getResourceName throws Resources.NotFoundException if the id has no name in the app's
    // resources, which would replace the message built here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
