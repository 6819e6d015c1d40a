/*
 * Binds a ConstraintLayout root with a ProgressBar and two TextViews. The root is also exposed as
 * contentLayout, so those two fields share one object. inflate creates the view and passes it to
 * bind. bind casts the root first and then finds each child by ID in order. Any missing child
 * aborts with a NullPointerException naming its ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProgressBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView countText;

  public ProgressBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull ProgressBar progressBar,
      @NonNull TextView messageText, @NonNull TextView countText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.progressBar = progressBar;
    this.messageText = messageText;
    this.countText = countText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; parent only shapes layout params, and the addView call below
    // attaches the view. A true flag with a null parent throws at that call.
    View root = inflater.inflate(2131493349, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding3 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root before any lookup means a root that is not a ConstraintLayout fails with
      // ClassCastException at once. This happens even when all children exist.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131297332;
      // Each id assignment precedes its lookup so a break carries the missing ID to the message
      // below.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131297882;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // Example: if progressBar and messageText are found but this lookup fails, id is 2131297883
      // at the break and that ID's name is reported.
      id = 2131297883;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside contentLayout, so both fields end up
      // referring to the same view.
      return new ProgressBinding3((ConstraintLayout) rootView, contentLayout, progressBar,
          messageText, countText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
