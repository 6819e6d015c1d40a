/*
 * Gives typed access to a ConstraintLayout row made of a button, three image views and a text
 * label, created from R.layout.icon_button_row. The inflate overloads build the tree, add it to a
 * parent if asked, and pass the root to bind; bind can also wrap a tree inflated another way. bind
 * either fills every field or throws, so a returned holder has no null references.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class IconButtonRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  /**
   * Bound from R.id.button_label, while button comes from R.id.btn.
   */
  @NonNull
  public final TextView label;

  public IconButtonRowBinding(@NonNull ConstraintLayout rootView, @NonNull Button button,
      @NonNull ImageView firstIcon, @NonNull ImageView secondIcon, @NonNull ImageView thirdIcon,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.button = button;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Searches for btn, firstIcon, secondIcon, thirdIcon and button_label in that order and stops at
   * the first one absent. If, for example, firstIcon is absent, id holds R.id.firstIcon and the
   * icons after it are never looked up.
   */
  @NonNull
  public static IconButtonRowBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with id set to the missing view.
    int id;
    missingId: {
      id = R.id.btn;
      Button button = ViewBindings.findChildViewById(rootView, R.id.btn);
      if (button == null) {
        break missingId;
      }

      id = R.id.firstIcon;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, R.id.firstIcon);
      if (firstIcon == null) {
        break missingId;
      }

      id = R.id.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, R.id.secondIcon);
      if (secondIcon == null) {
        break missingId;
      }

      id = R.id.thirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, R.id.thirdIcon);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.button_label;
      TextView label = ViewBindings.findChildViewById(rootView, R.id.button_label);
      if (label == null) {
        break missingId;
      }

      // Reaching this line means all five lookups succeeded. The root cast is the last step that
      // can fail, throwing ClassCastException if the root is not a ConstraintLayout.
      return new IconButtonRowBinding((ConstraintLayout) rootView, button, firstIcon, secondIcon,
          thirdIcon, label);
    }
    // Turns the numeric id into its resource name so the exception names the missing view in
    // readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static IconButtonRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconButtonRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attaching happens below and only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.icon_button_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
