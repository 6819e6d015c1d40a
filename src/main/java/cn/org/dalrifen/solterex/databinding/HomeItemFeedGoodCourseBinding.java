/*
 * Binds the home_item_feed_good_course layout, a ConstraintLayout root holding one image and two
 * text views, to typed fields. Both inflate methods end in bind, which can also take a root
 * inflated elsewhere. bind looks up the three children in a fixed order and builds an instance
 * only when all are found, so each public field is non-null once an instance exists.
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

public final class HomeItemFeedGoodCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLecturerAvatar;

  @NonNull
  public final TextView tvCourseTitle;

  @NonNull
  public final TextView tvPvNum;

  /**
   * Private, so instances come only from bind, which passes views it has already checked.
   */
  private HomeItemFeedGoodCourseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLecturerAvatar, @NonNull TextView tvCourseTitle,
      @NonNull TextView tvPvNum) {
    this.rootView = rootView;
    this.ivLecturerAvatar = ivLecturerAvatar;
    this.tvCourseTitle = tvCourseTitle;
    this.tvPvNum = tvPvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeItemFeedGoodCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params for it; attaching is done
   * afterwards by addView, so a null parent with attachToParent true throws a NullPointerException
   * there.
   */
  @NonNull
  public static HomeItemFeedGoodCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_item_feed_good_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeItemFeedGoodCourseBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // Any break skips the return and falls to the report below, with id still holding the lookup
    // that failed.
    missingId: {
      id = R.id.ivLecturerAvatar;
      ImageView ivLecturerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivLecturerAvatar == null) {
        break missingId;
      }

      id = R.id.tvCourseTitle;
      TextView tvCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseTitle == null) {
        break missingId;
      }

      id = R.id.tvPvNum;
      TextView tvPvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPvNum == null) {
        break missingId;
      }

      return new HomeItemFeedGoodCourseBinding((ConstraintLayout) rootView, ivLecturerAvatar,
          tvCourseTitle, tvPvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
