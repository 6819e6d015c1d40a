/*
 * Binds the course_view_detail_tab_item layout, which is a single TextView. The binding's root and
 * its only public field, tvTab, are therefore the same view.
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

public final class CourseViewDetailTabItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTab;

  private CourseViewDetailTabItemBinding(@NonNull TextView rootView, @NonNull TextView tvTab) {
    this.rootView = rootView;
    this.tvTab = tvTab;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewDetailTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseViewDetailTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but is attached to only by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.course_view_detail_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseViewDetailTabItemBinding bind(@NonNull View rootView) {
    // This bind does no id search. Its only failures are this null check and the cast below when
    // the root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTab is the root itself, not a child. Wrapping the text in a container in the layout would
    // make this cast throw ClassCastException.
    TextView tvTab = (TextView) rootView;

    return new CourseViewDetailTabItemBinding((TextView) rootView, tvTab);
  }
}
