/*
 * Binds the views of a layout with a RelativeLayout root. Both inflate overloads inflate the
 * layout and pass its root to bind, which resolves two image buttons and two DSTextView children
 * by id and then builds the binding. The root is exposed twice, as rootView and as
 * buttonContainer, and both fields refer to the same object. A missing child stops binding with a
 * NullPointerException that names that view's resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.view.customview.DSTextView;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

public final class ButtonBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageButton secondButton;

  /**
   * Same instance as rootView. bind assigns it by casting the root, not through an id lookup.
   */
  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final DSTextView titleText;

  @NonNull
  public final DSTextView subtitleText;

  public ButtonBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton firstButton,
      @NonNull ImageButton secondButton, @NonNull RelativeLayout buttonContainer,
      @NonNull DSTextView titleText, @NonNull DSTextView subtitleText) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.buttonContainer = buttonContainer;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here. When requested, attaching is done by addView,
    // which needs a non-null parent.
    View root = inflater.inflate(2131493548, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    missingId: {
      id = 2131296417;
      ImageButton firstButton = ViewFinder.findChildViewById(rootView, id);
      if (firstButton == null) {
        break missingId;
      }

      id = 2131296875;
      ImageButton secondButton = ViewFinder.findChildViewById(rootView, id);
      if (secondButton == null) {
        break missingId;
      }

      // Needs no null check because it is the root itself. A root that is not a RelativeLayout
      // throws ClassCastException here, before the two text views are looked up.
      RelativeLayout buttonContainer = (RelativeLayout) rootView;

      id = 2131298278;
      DSTextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131298323;
      DSTextView subtitleText = ViewFinder.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      // Reached only after all four id lookups have returned non-null.
      return new ButtonBarBinding((RelativeLayout) rootView, firstButton, secondButton,
          buttonContainer, titleText, subtitleText);
    }
    // id holds the last value assigned before the break, which is the view whose lookup failed. It
    // is turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
