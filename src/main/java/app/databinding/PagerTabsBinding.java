/*
 * Binds a scrolling layout that holds an indicator, two lists, a ViewPager2 and a nested labels
 * group with its own binding. inflate creates the tree from a layout resource and passes the root
 * to bind. bind finds each child by id in the written order, wraps the labels group through
 * LabelsBinding.bind, and throws on the first child it cannot find. The root is stored twice, as
 * rootView and as scrollView. All fields are final and set once by the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import cn.org.dalrifen.solterex.view.customview.MyRecyclerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** View binding for a scroll view with an indicator, two lists and a pager. */
public final class PagerTabsBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final MagicIndicator indicator;

  /**
   * Same NestedScrollView as rootView; bind takes it from the root by casting, not by lookup.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final MyRecyclerView firstList;

  @NonNull
  public final MyRecyclerView secondList;

  /**
   * A nested binding, not a view: bind looks up the labels view and wraps it with
   * LabelsBinding.bind.
   */
  @NonNull
  public final LabelsBinding labels;

  @NonNull
  public final TextView titleOne;

  @NonNull
  public final TextView titleTwo;

  @NonNull
  public final TextView titleThree;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ViewPager2 pager;

  public PagerTabsBinding(@NonNull NestedScrollView rootView, @NonNull LinearLayout headerLayout,
      @NonNull LinearLayout footerLayout, @NonNull MagicIndicator indicator,
      @NonNull NestedScrollView scrollView, @NonNull MyRecyclerView firstList,
      @NonNull MyRecyclerView secondList, @NonNull LabelsBinding labels,
      @NonNull TextView titleOne, @NonNull TextView titleTwo, @NonNull TextView titleThree,
      @NonNull View firstDivider, @NonNull View secondDivider, @NonNull ViewPager2 pager) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.footerLayout = footerLayout;
    this.indicator = indicator;
    this.scrollView = scrollView;
    this.firstList = firstList;
    this.secondList = secondList;
    this.labels = labels;
    this.titleOne = titleOne;
    this.titleTwo = titleTwo;
    this.titleThree = titleThree;
    this.firstDivider = firstDivider;
    this.secondDivider = secondDivider;
    this.pager = pager;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached here even when attaching is requested. addView below does that and
    // needs a non-null parent in that case.
    View root = inflater.inflate(2131493166, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerTabsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds its resource id for the error message.
    int id;
    // A break from any check skips the return and reaches the throw. The lookups do not run in id
    // order, so the view reported is the first missing one in the order written here.
    missingId: {
      id = 2131296488;
      LinearLayout headerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = 2131297168;
      LinearLayout footerLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = 2131297234;
      MagicIndicator indicator = (MagicIndicator) ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // This cast runs before the later lookups, so a root that is not a NestedScrollView throws
      // ClassCastException here. Any missing list, labels, title, divider or pager view is then
      // never reported.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = 2131297483;
      MyRecyclerView firstList = (MyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (firstList == null) {
        break missingId;
      }

      id = 2131297485;
      MyRecyclerView secondList = (MyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (secondList == null) {
        break missingId;
      }

      id = 2131297548;
      // Looked up as a plain View so it can be passed to LabelsBinding.bind.
      View labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception it throws surfaces ahead of a missing
      // title, divider or pager.
      LabelsBinding binding_labels = LabelsBinding.bind(labels);

      id = 2131298176;
      TextView titleOne = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      id = 2131297935;
      TextView titleTwo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      id = 2131298033;
      TextView titleThree = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleThree == null) {
        break missingId;
      }

      id = 2131298380;
      View firstDivider = ViewBindings.findChildViewById(rootView, id);
      if (firstDivider == null) {
        break missingId;
      }

      id = 2131298381;
      View secondDivider = ViewBindings.findChildViewById(rootView, id);
      if (secondDivider == null) {
        break missingId;
      }

      id = 2131298503;
      ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already stored as scrollView.
      return new PagerTabsBinding((NestedScrollView) rootView, headerLayout, footerLayout,
          indicator, scrollView, firstList, secondList, binding_labels, titleOne, titleTwo,
          titleThree, firstDivider, secondDivider, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown so that a binding with a null field is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
