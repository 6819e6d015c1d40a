/*
 * Binds a layout whose root is a LinearLayout and exposes no child views, so the binding carries
 * only getRoot. Both inflate overloads inflate the layout and hand the root to bind, which checks
 * for null and casts.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class GuideYimiAskAiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private GuideYimiAskAiBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideYimiAskAiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideYimiAskAiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_yimi_ask_ai, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideYimiAskAiBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child ids are checked; the only failure points are a null view and a root that is not a
    // LinearLayout, which throws ClassCastException.
    return new GuideYimiAskAiBinding((LinearLayout) rootView);
  }
}
