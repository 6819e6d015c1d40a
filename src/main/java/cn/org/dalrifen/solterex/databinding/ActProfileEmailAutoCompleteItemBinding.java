/*
 * Wraps a layout whose root is itself the only bound view, a DSTextView, so getRoot and
 * tvEmailItem always return the same object. inflate creates the view unattached, optionally adds
 * it to a parent, and passes it to bind, which does no ID lookup at all.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class ActProfileEmailAutoCompleteItemBinding implements ViewBinding {
  @NonNull
  private final DSTextView rootView;

  @NonNull
  public final DSTextView tvEmailItem;

  private ActProfileEmailAutoCompleteItemBinding(@NonNull DSTextView rootView,
      @NonNull DSTextView tvEmailItem) {
    this.rootView = rootView;
    this.tvEmailItem = tvEmailItem;
  }

  @Override
  @NonNull
  public DSTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActProfileEmailAutoCompleteItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActProfileEmailAutoCompleteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching only happens on the next lines, and only if requested. It then requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.act_profile_email_auto_complete_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActProfileEmailAutoCompleteItemBinding bind(@NonNull View rootView) {
    // Checks for null explicitly because no child lookup happens here that would otherwise fail
    // first. The message is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a DSTextView fails here with ClassCastException. The same reference
    // becomes both the root and the field.
    DSTextView tvEmailItem = (DSTextView) rootView;

    return new ActProfileEmailAutoCompleteItemBinding((DSTextView) rootView, tvEmailItem);
  }
}
