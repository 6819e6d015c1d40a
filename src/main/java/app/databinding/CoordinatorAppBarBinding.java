/*
 * Wraps one inflated layout whose root is a LinearLayout and exposes its app bar, title views,
 * coordinator, three RecyclerViews and an included loading layout as fields. Both inflate
 * overloads end in bind, which looks each required child up by id in a fixed order and builds the
 * binding only when all are found. The first lookup that returns null stops the search, and bind
 * throws a NullPointerException naming that view's resource, so later views are never looked up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.databinding.ColumnLayoutSvgaListLoadingBinding;

import com.google.android.material.appbar.AppBarLayout;

public final class CoordinatorAppBarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BaseTitleView titleView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RecyclerView firstList;

  @NonNull
  public final RecyclerView secondList;

  @NonNull
  public final RecyclerView thirdList;

  /**
   * Not a view but a binding built over the included child view, so that layout's own views are
   * reached through it.
   */
  @NonNull
  public final ColumnLayoutSvgaListLoadingBinding includedLayout;

  @NonNull
  public final TextView titleText;

  public CoordinatorAppBarBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull BaseTitleView titleView,
      @NonNull CoordinatorLayout coordinator, @NonNull RecyclerView firstList,
      @NonNull RecyclerView secondList, @NonNull RecyclerView thirdList,
      @NonNull ColumnLayoutSvgaListLoadingBinding includedLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.titleView = titleView;
    this.coordinator = coordinator;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.includedLayout = includedLayout;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinatorAppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinatorAppBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent instead of the new root, and bind needs the new root; the parent still supplies
    // layout params.
    View root = inflater.inflate(2131492895, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinatorAppBarBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name
    int id;
    // Each found view sets id to the next one before searching, so a null result drops control out
    // of this block with id naming that view; for example, with the app bar and title view found
    // but no coordinator, id is 2131296491 here.
    missingId: {
      id = 2131296298;
      AppBarLayout appBar = (AppBarLayout) ViewFinder.findChild(rootView, 2131296298);
      if (appBar != null) {
        id = 2131296433;
        BaseTitleView titleView = (BaseTitleView) ViewFinder.findChild(rootView, 2131296433);
        if (titleView != null) {
          id = 2131296491;
          CoordinatorLayout coordinator = (CoordinatorLayout) ViewFinder.findChild(rootView, 2131296491);
          if (coordinator != null) {
            id = 2131297469;
            RecyclerView firstList = (RecyclerView) ViewFinder.findChild(rootView, 2131297469);
            if (firstList != null) {
              id = 2131297490;
              RecyclerView secondList = (RecyclerView) ViewFinder.findChild(rootView, 2131297490);
              if (secondList != null) {
                id = 2131297499;
                RecyclerView thirdList = (RecyclerView) ViewFinder.findChild(rootView, 2131297499);
                if (thirdList != null) {
                  id = 2131297673;
                  View includedLayout = ViewFinder.findChild(rootView, 2131297673);
                  if (includedLayout != null) {
                    // The included view is wrapped in its own binding as soon as it is found,
                    // before the title text lookup.
                    ColumnLayoutSvgaListLoadingBinding bindingIncludedLayout = ColumnLayoutSvgaListLoadingBinding.bind(includedLayout);
                    id = 2131297969;
                    TextView titleText = (TextView) ViewFinder.findChild(rootView, 2131297969);
                    if (titleText != null) {
                      // The root must be a LinearLayout, or this cast throws ClassCastException
                      // even after every child was found.
                      return new CoordinatorAppBarBinding((LinearLayout) rootView, appBar, titleView,
                          coordinator, firstList, secondList, thirdList, bindingIncludedLayout,
                          titleText);
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached only when a lookup failed; getResourceName turns the stored id into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
