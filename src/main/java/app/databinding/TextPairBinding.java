/*
 * Holds four TextViews and two plain Views from a ConstraintLayout-rooted layout. inflate builds
 * the tree and calls bind. bind finds the six children in a fixed order and returns the holder, or
 * throws a NullPointerException naming the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TextPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  public TextPairBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull View view1, @NonNull View view2) {
    this.rootView = rootView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. addView attaches the root when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(2131493139, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPairBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // The order of checks decides which view is reported: text1, text2, text3, text4, view1,
    // view2. If text3 and text4 are both missing, only text3's id is reported, because the block
    // is left at the first failure.
    missingId: {
      id = 2131297820;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131298178;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = 2131298190;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = 2131297898;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = 2131298432;
      // view1 and view2 are looked up as plain View, so any view type with those ids satisfies the
      // check.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = 2131298433;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, throwing ClassCastException for another root type.
      return new TextPairBinding((ConstraintLayout) rootView, text1, text2, text3, text4, view1,
          view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
