/*
 * Wraps the no-network panel so callers get its message and retry views with their types. inflate
 * goes through bind, which checks hint and then retry, and throws naming the first one missing.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

/**
 * Binding for course_player_layout_no_net_hint, the player's "no network / retry" panel
 * (PlayerLayoutControlCommonViewBinding.refresh). clNoNet is the root ConstraintLayout itself;
 * hint (the message) and retry (the retry button) are required children.
 */
public final class CoursePlayerLayoutNoNetHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clNoNet;

  @NonNull
  public final TextView hint;

  @NonNull
  public final TextView retry;

  private CoursePlayerLayoutNoNetHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clNoNet, @NonNull TextView hint, @NonNull TextView retry) {
    this.rootView = rootView;
    this.clNoNet = clNoNet;
    this.hint = hint;
    this.retry = retry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePlayerLayoutNoNetHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePlayerLayoutNoNetHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, the root is added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.course_player_layout_no_net_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePlayerLayoutNoNetHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-id message.
      ConstraintLayout clNoNet = (ConstraintLayout) rootView;

      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      // On a missing child, break skips to the throw with id set to the last id tried.
      if (hint == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      return new CoursePlayerLayoutNoNetHintBinding((ConstraintLayout) rootView, clNoNet, hint,
          retry);
    }
    // The message carries the full resource name, such as package:id/retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
