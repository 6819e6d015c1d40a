/*
 * Binds round_card, a RoundConstraintLayout root that holds a background image, a left info text,
 * a RoundTextView start button and a title text. inflate creates the layout detached, attaches it
 * when asked and passes the root to bind. bind checks the four children in a fixed order and
 * throws with the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RoundCardBinding7 implements ViewBinding {
  @NonNull
  public final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final TextView leftInfoView;

  @NonNull
  public final RoundTextView rightStartBtn;

  @NonNull
  public final TextView title;

  public RoundCardBinding7(@NonNull RoundConstraintLayout rootView, @NonNull ImageView imageBg,
      @NonNull TextView leftInfoView, @NonNull RoundTextView rightStartBtn,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.imageBg = imageBg;
    this.leftInfoView = leftInfoView;
    this.rightStartBtn = rightStartBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundCardBinding7 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is not attached to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundCardBinding7 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives this layout's root and not the parent.
    View root = inflater.inflate(R.layout.round_card, parent, false);
    if (attachToParent) {
      // A null parent here, with attachToParent set to true, throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundCardBinding7 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup, in the order image_bg, left_info_view,
      // right_start_btn, title, so a break leaves it at the first missing ID.
      id = R.id.image_bg;
      ImageView imageBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.left_info_view;
      TextView leftInfoView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (leftInfoView == null) {
        break missingId;
      }

      id = R.id.right_start_btn;
      // The cast assumes the view with this ID is a RoundTextView; a plain TextView there would
      // throw ClassCastException.
      RoundTextView rightStartBtn = (RoundTextView) ViewBindings.findChildViewById(rootView, id);
      if (rightStartBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a RoundConstraintLayout, or this cast throws ClassCastException.
      return new RoundCardBinding7((RoundConstraintLayout) rootView, imageBg, leftInfoView,
          rightStartBtn, title);
    }
    // The missing numeric id is converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
