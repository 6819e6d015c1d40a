/*
 * Wraps a layout whose root is itself the only view needed. bind looks up no children and just
 * casts the root to TextView, which getRoot returns.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

/**
 * Binds R.layout.layout_tumor_task, the task badge of article/detail/ArticleDetailActivity: the
 * root is the TextView that shows the finished and total task counts.
 */
public final class LayoutTumorTaskBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutTumorTaskBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTumorTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTumorTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. attachToParent set to true adds the view by hand and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_tumor_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTumorTaskBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so a caller's null still reaches here and gets a named
    // NullPointerException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if the layout's root is not a TextView.
    return new LayoutTumorTaskBinding((TextView) rootView);
  }
}
