/*
 * Binds act_register_select and exposes its title bar and a FrameLayout container as typed fields.
 * The inflate overloads create the view tree and forward it to bind. bind looks up both children,
 * rejects a layout missing either one, and only then constructs the binding around the
 * LinearLayout root.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;

public final class ActRegisterSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleTextView mBarSelect;

  @NonNull
  public final FrameLayout mFrameContainer;

  private ActRegisterSelectBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleTextView mBarSelect, @NonNull FrameLayout mFrameContainer) {
    this.rootView = rootView;
    this.mBarSelect = mBarSelect;
    this.mFrameContainer = mFrameContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRegisterSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRegisterSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps a single path through
    // bind, whether or not the view ends up attached.
    View root = inflater.inflate(R.layout.act_register_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRegisterSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed check jump straight to the shared error path instead of
    // repeating the throw.
    missingId: {
      id = R.id.mBarSelect;
      BaseTitleTextView mBarSelect = ViewBindings.findChildViewById(rootView, id);
      if (mBarSelect == null) {
        break missingId;
      }

      id = R.id.mFrameContainer;
      FrameLayout mFrameContainer = ViewBindings.findChildViewById(rootView, id);
      if (mFrameContainer == null) {
        break missingId;
      }

      // Both children are confirmed non-null at this point. The root must really be a
      // LinearLayout, or the cast fails.
      return new ActRegisterSelectBinding((LinearLayout) rootView, mBarSelect, mFrameContainer);
    }
    // The exception text uses the resource name rather than the number, for example "Missing
    // required view with ID: package:id/mFrameContainer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
