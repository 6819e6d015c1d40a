/*
 * Binds the act_coupon layout to typed fields. inflate builds the view tree and passes it to bind,
 * which finds each required child by id and hands them to the private constructor. If a child is
 * missing, bind throws a NullPointerException naming that resource, so a binding never holds a
 * null view.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;

import com.flyco.tablayout.SlidingTabLayout;

public final class ActCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final SlidingTabLayout stlTab;

  @NonNull
  public final BaseTitleTextView tbvnTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to get an instance. Each field is set once here and then
   * stays fixed.
   */
  private ActCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull SlidingTabLayout stlTab, @NonNull BaseTitleTextView tbvnTitle,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.stlTab = stlTab;
    this.tbvnTitle = tbvnTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters that suit it. Attaching is done
    // by hand below, so this call returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.act_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCouponBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // The root itself is used as clRoot, so clRoot and rootView end up as the same object. The
      // cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.stl_tab;
      SlidingTabLayout stlTab = ViewBindings.findChildViewById(rootView, id);
      if (stlTab == null) {
        break missingId;
      }

      id = R.id.tbvn_title;
      BaseTitleTextView tbvnTitle = ViewBindings.findChildViewById(rootView, id);
      if (tbvnTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActCouponBinding((ConstraintLayout) rootView, clRoot, stlTab, tbvnTitle,
          viewPager);
    }
    // The order of the checks above decides which id is reported. If both stl_tab and view_pager
    // are missing, the message names stl_tab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
