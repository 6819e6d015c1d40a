/*
 * Gives typed access to the round_item layout: a RoundConstraintLayout root, a title TextView and
 * a divider held as a plain View. inflate ends in bind, which finds the two children by id and
 * throws a NullPointerException naming the first one not found. The root itself is stored as both
 * rootLayout and layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoundItemBinding implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootLayout;

  @NonNull
  public final RoundConstraintLayout layout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View divider;

  public RoundItemBinding(@NonNull RoundConstraintLayout rootLayout,
      @NonNull RoundConstraintLayout layout, @NonNull TextView titleText,
      @NonNull View divider) {
    this.rootLayout = rootLayout;
    this.layout = layout;
    this.titleText = titleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static RoundItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the item's own root is returned; addView attaches it on
    // request and throws if parent is null.
    View root = inflater.inflate(R.layout.round_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taking layout straight from the root needs no lookup; the cast throws ClassCastException
      // if the root is some other class.
      RoundConstraintLayout layout = (RoundConstraintLayout) rootView;

      // The title is looked up under item_title_text, not title_text, so renaming that id in the
      // layout must be matched here.
      id = R.id.item_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new RoundItemBinding((RoundConstraintLayout) rootView, layout, titleText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
