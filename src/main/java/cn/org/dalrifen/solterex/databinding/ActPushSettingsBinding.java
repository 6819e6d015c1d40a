/*
 * Wraps the act_push_settings layout so callers get its title bar, the mSuccess container and the
 * daily switch as typed fields instead of doing repeated lookups. Both inflate overloads build the
 * view tree and pass it to bind. bind finds each required child and fails on the first one that is
 * absent. Only then does it call the private constructor. Apart from the root, the binding keeps
 * no state, and its fields never change after construction.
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
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.ShSwitchView;

public final class ActPushSettingsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final BaseTitleView mPushSettingsBar;

  @NonNull
  public final LinearLayout mSuccess;

  @NonNull
  public final ShSwitchView mSwitchDaily;

  /**
   * Private, so every instance comes through bind, which has already checked that none of these
   * arguments is null.
   */
  private ActPushSettingsBinding(@NonNull FrameLayout rootView,
      @NonNull BaseTitleView mPushSettingsBar, @NonNull LinearLayout mSuccess,
      @NonNull ShSwitchView mSwitchDaily) {
    this.rootView = rootView;
    this.mPushSettingsBar = mPushSettingsBar;
    this.mSuccess = mSuccess;
    this.mSwitchDaily = mSwitchDaily;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActPushSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActPushSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attaching is left to
    // the next lines. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.act_push_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActPushSettingsBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, after an early break, it still holds the id of
    // the view that was not found.
    int id;
    missingId: {
      id = R.id.mPushSettingsBar;
      BaseTitleView mPushSettingsBar = ViewBindings.findChildViewById(rootView, id);
      if (mPushSettingsBar == null) {
        break missingId;
      }

      id = R.id.mSuccess;
      LinearLayout mSuccess = ViewBindings.findChildViewById(rootView, id);
      if (mSuccess == null) {
        break missingId;
      }

      id = R.id.mSwitchDaily;
      ShSwitchView mSwitchDaily = ViewBindings.findChildViewById(rootView, id);
      if (mSwitchDaily == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a layout whose top element has another type fails here
      // with a ClassCastException.
      return new ActPushSettingsBinding((FrameLayout) rootView, mPushSettingsBar, mSuccess,
          mSwitchDaily);
    }
    // getResourceName turns the int id into its full name, such as package:id/mSwitchDaily, so the
    // message says which view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
