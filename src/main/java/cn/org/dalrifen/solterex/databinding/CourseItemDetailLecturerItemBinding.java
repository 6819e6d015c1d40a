/*
 * Binds the course_item_detail_lecturer_item layout. bind looks up four required child views by
 * id, two ImageViews and two TextViews, and stores them with the ConstraintLayout root in final
 * public fields. inflate creates the layout and routes it through bind, so both entry points get
 * the same checks. A missing view stops binding with an exception instead of leaving a null field.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class CourseItemDetailLecturerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivLecturerAvatar;

  @NonNull
  public final TextView tvLecturerHospital;

  @NonNull
  public final TextView tvLecturerName;

  private CourseItemDetailLecturerItemBinding(@NonNull ConstraintLayout root, @NonNull ImageView iv1,
      @NonNull ImageView ivLecturerAvatar, @NonNull TextView tvLecturerHospital,
      @NonNull TextView tvLecturerName) {
    this.root = root;
    this.iv1 = iv1;
    this.ivLecturerAvatar = ivLecturerAvatar;
    this.tvLecturerHospital = tvLecturerHospital;
    this.tvLecturerName = tvLecturerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseItemDetailLecturerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemDetailLecturerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind expects. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.course_item_detail_lecturer_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemDetailLecturerItemBinding bind(@NonNull View rootView) {
    // id always holds the id looked up last. When a lookup fails and breaks out of the labeled
    // block, the code after the block names exactly that view.
    int id;
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivLecturerAvatar;
      ImageView ivLecturerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLecturerAvatar == null) {
        break missingId;
      }

      id = R.id.tvLecturerHospital;
      TextView tvLecturerHospital = ViewBindings.findChildViewById(rootView, id);
      if (tvLecturerHospital == null) {
        break missingId;
      }

      id = R.id.tvLecturerName;
      TextView tvLecturerName = ViewBindings.findChildViewById(rootView, id);
      if (tvLecturerName == null) {
        break missingId;
      }

      return new CourseItemDetailLecturerItemBinding((ConstraintLayout) rootView, iv1,
          ivLecturerAvatar, tvLecturerHospital, tvLecturerName);
    }
    // getResourceName gives the package:type/entry form. For example, if ivLecturerAvatar is
    // absent the message ends in :id/ivLecturerAvatar, and the later lookups, such as
    // tvLecturerName, never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
