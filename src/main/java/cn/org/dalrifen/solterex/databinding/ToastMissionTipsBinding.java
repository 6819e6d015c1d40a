/*
 * Wraps the toast_mission_tips layout, whose root is a single TextView, so `rootView` and `tvTips`
 * always refer to the same object. `inflate` builds that view from the layout and `bind` casts it.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class ToastMissionTipsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTips;

  /**
   * Both arguments are the same TextView, passed by `bind`.
   */
  private ToastMissionTipsBinding(@NonNull TextView rootView, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToastMissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToastMissionTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params, then attaches separately so `root` is
    // the TextView itself.
    View root = inflater.inflate(R.layout.toast_mission_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToastMissionTipsBinding bind(@NonNull View rootView) {
    // A null view is rejected at once with a NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout has no children to find; the root is the text view. A root of any other type
    // throws ClassCastException here.
    TextView tvTips = (TextView) rootView;

    return new ToastMissionTipsBinding((TextView) rootView, tvTips);
  }
}
