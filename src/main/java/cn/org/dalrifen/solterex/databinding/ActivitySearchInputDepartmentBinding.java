/*
 * Binds activity_search_input_department. inflate creates the tree, and bind finds seven views
 * under the ConstraintLayout root. One of these is an included header, which is wrapped in its own
 * LayoutSearchHeaderBinding before the private constructor stores everything. Lookups stop at the
 * first missing view and bind throws naming it, so a binding only exists when all seven are
 * present.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ActivitySearchInputDepartmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  /**
   * A ConstraintLayout Group is a helper that applies its visibility to the views it references.
   * Toggling glFirst therefore shows or hides several views at once.
   */
  @NonNull
  public final Group glFirst;

  /**
   * Unlike the other fields, this is a nested binding, not a view. It is built from the view found
   * under R.id.header, and that layout's views are reached through its own fields.
   */
  @NonNull
  public final LayoutSearchHeaderBinding header;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  /**
   * These fields are plain View, which accepts any view class. Their lookups can only fail because
   * the view is absent, never because of its type.
   */
  @NonNull
  public final View vClick;

  @NonNull
  public final View vDivider;

  private ActivitySearchInputDepartmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flContent, @NonNull Group glFirst,
      @NonNull LayoutSearchHeaderBinding header, @NonNull TextView tvHint, @NonNull TextView tvName,
      @NonNull View vClick, @NonNull View vDivider) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.glFirst = glFirst;
    this.header = header;
    this.tvHint = tvHint;
    this.tvName = tvName;
    this.vClick = vClick;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchInputDepartmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchInputDepartmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_input_department, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchInputDepartmentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.glFirst;
      Group glFirst = ViewBindings.findChildViewById(rootView, id);
      if (glFirst == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header view is checked for null before it is bound, so a missing include is reported
      // here as R.id.header. Any failure inside LayoutSearchHeaderBinding.bind comes from that
      // class instead. It happens before tvHint and the later views are searched.
      LayoutSearchHeaderBinding headerBinding = LayoutSearchHeaderBinding.bind(header);

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.vClick;
      View vClick = ViewBindings.findChildViewById(rootView, id);
      if (vClick == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = ViewBindings.findChildViewById(rootView, id);
      if (vDivider == null) {
        break missingId;
      }

      return new ActivitySearchInputDepartmentBinding((ConstraintLayout) rootView, flContent,
          glFirst, headerBinding, tvHint, tvName, vClick, vDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
