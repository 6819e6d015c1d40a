/*
 * Holds direct references to the survey screen's title bar, page indicator and pager, so callers
 * use fields instead of repeated view lookups. Both inflate overloads lead into bind. bind looks
 * up each required child by id and builds the holder only when all three are present. A missing
 * child ends in a NullPointerException that names its resource.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class CourseActivitySurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleView bttvTitle;

  @NonNull
  public final MagicIndicator miIndicator;

  @NonNull
  public final ViewPager2 vp2;

  private CourseActivitySurveyBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleView bttvTitle, @NonNull MagicIndicator miIndicator,
      @NonNull ViewPager2 vp2) {
    this.rootView = rootView;
    this.bttvTitle = bttvTitle;
    this.miIndicator = miIndicator;
    this.vp2 = vp2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseActivitySurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseActivitySurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false even when a parent is given, so the parent only
    // supplies layout params. The returned view is then the layout's own root, which bind casts to
    // LinearLayout. If attachToParent is true, parent must be non-null, because addView is called
    // on it.
    View root = inflater.inflate(R.layout.course_activity_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseActivitySurveyBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the most recently tried id. Breaking out of this block therefore leaves it
    // naming the first child that was not found, checked in the order title, indicator, pager.
    missingId: {
      id = R.id.bttvTitle;
      BaseTitleView bttvTitle = ViewBindings.findChildViewById(rootView, id);
      if (bttvTitle == null) {
        break missingId;
      }

      id = R.id.miIndicator;
      MagicIndicator miIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miIndicator == null) {
        break missingId;
      }

      id = R.id.vp2;
      ViewPager2 vp2 = ViewBindings.findChildViewById(rootView, id);
      if (vp2 == null) {
        break missingId;
      }

      return new CourseActivitySurveyBinding((LinearLayout) rootView, bttvTitle, miIndicator, vp2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
