package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class CourseLayoutUnopenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvUnopenDes;

  private CourseLayoutUnopenBinding(@NonNull LinearLayout root, @NonNull ImageView ivBack,
      @NonNull TextView tvOpenTime, @NonNull TextView tvUnopenDes) {
    this.root = root;
    this.ivBack = ivBack;
    this.tvOpenTime = tvOpenTime;
    this.tvUnopenDes = tvUnopenDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseLayoutUnopenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseLayoutUnopenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params but is not attached by the inflater; the add below is
    // the only attach, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.course_layout_unopen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseLayoutUnopenBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this labeled block, skipping the return; id still holds the
    // failed id, so the code after the block can report it.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tvOpenTime;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = R.id.tvUnopenDes;
      TextView tvUnopenDes = ViewBindings.findChildViewById(rootView, id);
      if (tvUnopenDes == null) {
        break missingId;
      }

      return new CourseLayoutUnopenBinding((LinearLayout) rootView, ivBack, tvOpenTime, tvUnopenDes);
    }
    // For example, with ivBack found but tvOpenTime missing, the exception names tvOpenTime, and
    // tvUnopenDes is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
