/*
 * Binds a LinearLayout-rooted layout holding a RelativeLayout, a ProgressBar and a DSTextView.
 * bind resolves the three children in that order and either returns the binding or throws naming
 * the first missing resource; inflate only creates the tree before calling it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ProgressLayoutBinding2 implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, so callers can use it without a cast.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final DSTextView text;

  public ProgressLayoutBinding2(@NonNull LinearLayout rootView, @NonNull RelativeLayout layout,
      @NonNull ProgressBar progressBar, @NonNull DSTextView text) {
    this.rootView = rootView;
    this.layout = layout;
    this.progressBar = progressBar;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressLayoutBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressLayoutBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root instead of the parent; attaching, when requested,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(2131493038, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressLayoutBinding2 bind(@NonNull View rootView) {
    // id keeps the ID of the lookup in progress so a break can report which child was absent.
    int id;
    missingId: {
      id = 2131296519;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = 2131296520;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = 2131296521;
      DSTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // inflated root is not a LinearLayout.
      return new ProgressLayoutBinding2((LinearLayout) rootView, layout, progressBar, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
