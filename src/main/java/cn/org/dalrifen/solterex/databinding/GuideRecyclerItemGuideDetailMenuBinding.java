/*
 * Binds a menu list item whose whole layout is one TextView, so the root and tvGuideDetailMenu are
 * the same view. Both inflate overloads delegate to bind, which only checks for null and casts the
 * root.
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

public final class GuideRecyclerItemGuideDetailMenuBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvGuideDetailMenu;

  private GuideRecyclerItemGuideDetailMenuBinding(@NonNull TextView rootView,
      @NonNull TextView tvGuideDetailMenu) {
    this.rootView = rootView;
    this.tvGuideDetailMenu = tvGuideDetailMenu;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideRecyclerItemGuideDetailMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideRecyclerItemGuideDetailMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.guide_recycler_item_guide_detail_menu, parent, false);
    // Only adds when asked; a null parent with attachToParent true fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideRecyclerItemGuideDetailMenuBinding bind(@NonNull View rootView) {
    // Guards against null even though the parameter is annotated, naming the parameter in the
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup is needed; a root that is not a TextView makes this cast throw
    // ClassCastException.
    TextView tvGuideDetailMenu = (TextView) rootView;

    return new GuideRecyclerItemGuideDetailMenuBinding((TextView) rootView, tvGuideDetailMenu);
  }
}
