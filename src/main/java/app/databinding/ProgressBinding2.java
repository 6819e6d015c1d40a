/*
 * Wraps the progress layout, whose LinearLayout root must contain a ProgressBar and a message
 * TextView, and exposes both as final fields. Both inflate overloads delegate to bind, which finds
 * the two children by ID in a fixed order and throws, naming the first one that is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ProgressBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Arguments run progress bar then text, the opposite of the field declaration order.
   */
  public ProgressBinding2(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is still passed to inflate so its layout params apply; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new ProgressBinding2((LinearLayout) rootView, progressBar, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
