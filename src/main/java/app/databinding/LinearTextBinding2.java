/*
 * Binds the item_united_number layout, whose root is a LinearLayout holding one TextView. bind
 * finds that TextView, stores it in the text field, and throws with the resource name if it is
 * absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class LinearTextBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  /**
   * Filled from the view with ID nameText, not from an ID named text, so the layout must keep that
   * ID for bind to succeed.
   */
  @NonNull
  public final TextView text;

  public LinearTextBinding2(@NonNull LinearLayout root, @NonNull TextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static LinearTextBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearTextBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is this layout's own; a true attachToParent
    // then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.item_united_number, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearTextBinding2 bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    missingId: {
      TextView text = ViewBindings.findChildViewById(rootView, R.id.nameText);
      if (text == null) {
        id = R.id.nameText;
        break missingId;
      }

      // The root is cast to LinearLayout, unlike the ConstraintLayout roots of the neighbouring
      // bindings, so a root of any other type fails here with ClassCastException.
      return new LinearTextBinding2((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
