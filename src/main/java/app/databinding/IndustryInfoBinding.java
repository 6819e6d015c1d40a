/*
 * Binds a ConstraintLayout-rooted layout with four required children: a FrameLayout, a
 * HorizontalNestRecyclerView, an IndustryInfoView and a TextView. inflate creates the view tree
 * and hands its root to bind. bind looks the children up in a fixed order and stops at the first
 * one missing, throwing a NullPointerException that names that id's resource. When all four are
 * found it casts the root to ConstraintLayout and returns the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.view.customview.HorizontalNestRecyclerView;
import cn.org.dalrifen.solterex.view.customview.IndustryInfoView;

public final class IndustryInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final HorizontalNestRecyclerView recyclerView;

  @NonNull
  public final IndustryInfoView infoView;

  @NonNull
  public final TextView textView;

  public IndustryInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer, @NonNull HorizontalNestRecyclerView recyclerView,
      @NonNull IndustryInfoView infoView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.recyclerView = recyclerView;
    this.infoView = infoView;
    this.textView = textView;
  }

  @Override
  public @NonNull ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndustryInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndustryInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false the inflater returns the inflated view itself, not parent, so bind
    // receives the layout root. When attachToParent is true the view is added afterwards, which
    // needs a non-null parent.
    View root = inflater.inflate(2131493215, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndustryInfoBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = 2131296678;
      // A view found under this id but of another type fails the cast with a ClassCastException
      // instead of the missing-view error.
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = 2131296852;
      HorizontalNestRecyclerView recyclerView = (HorizontalNestRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131296870;
      IndustryInfoView infoView = (IndustryInfoView) ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = 2131297928;
      TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new IndustryInfoBinding((ConstraintLayout) rootView, frameContainer, recyclerView,
          infoView, textView);
    }
    // id still holds the last value assigned before the break, so the message names the first
    // child not found. For example, a missing infoView reports the third id, and the TextView
    // lookup never runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
