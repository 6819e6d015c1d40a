/*
 * Holds the views of the course_item_detail_third_auth layout: a FrameLayout root and the TextView
 * tvAuthedDes inside it. inflate builds the view tree and hands it to bind, while bind alone can
 * wrap a tree inflated elsewhere. Either way the child is looked up once, so later code reads the
 * public field instead of searching again, and a binding only exists when that child was found.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class CourseItemDetailThirdAuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final TextView tvAuthedDes;

  private CourseItemDetailThirdAuthBinding(@NonNull FrameLayout root,
      @NonNull TextView tvAuthedDes) {
    this.root = root;
    this.tvAuthedDes = tvAuthedDes;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseItemDetailThirdAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemDetailThirdAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself but still sizes it from parent; the add below
    // runs only on request, and with a null parent that request throws NullPointerException.
    View root = inflater.inflate(R.layout.course_item_detail_third_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemDetailThirdAuthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvAuthedDes;
      TextView tvAuthedDes = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthedDes == null) {
        break missingId;
      }

      return new CourseItemDetailThirdAuthBinding((FrameLayout) rootView, tvAuthedDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
