/*
 * Binds a ConstraintLayout item made of two ImageViews, title and subtitle TextViews and a divider
 * View. inflate creates the tree, attaches it only on request and hands it to bind. bind looks up
 * five children by id and returns the holder only when all of them exist. contentLayout is the
 * root cast again, so bind makes it the same object as rootView.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ItemHeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageFirst;

  @NonNull
  public final ImageView imageSecond;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Typed as a plain View, so any widget with id divider satisfies the lookup.
   */
  @NonNull
  public final View divider;

  public ItemHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageFirst,
      @NonNull ImageView imageSecond, @NonNull ConstraintLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull View divider) {
    this.rootView = rootView;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493321, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checks stop at the first failure in the order image_first, image_second, item_title_text,
      // item_subtitle_text, divider. The id that failed goes into the exception message.
      id = R.id.image_first;
      ImageView imageFirst = ViewBindings.findChildViewById(rootView, id);
      if (imageFirst == null) {
        break missingId;
      }

      id = R.id.image_second;
      ImageView imageSecond = ViewBindings.findChildViewById(rootView, id);
      if (imageSecond == null) {
        break missingId;
      }

      // The root is cast before the remaining lookups. A root that is not a ConstraintLayout
      // throws ClassCastException even if the later children are present.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      // The fields titleText and subtitleText map to the ids item_title_text and
      // item_subtitle_text, not title_text and subtitle_text.
      id = R.id.item_title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.item_subtitle_text;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new ItemHeaderBinding((ConstraintLayout) rootView, imageFirst, imageSecond,
          contentLayout, titleText, subtitleText, divider);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
