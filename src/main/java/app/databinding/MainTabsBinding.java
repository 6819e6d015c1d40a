/*
 * Collects twenty-three views of a layout rooted in a FrameLayout into final fields so callers can
 * reach them without id lookups. The inflate overloads create the root and hand it to bind. bind
 * runs twenty-two lookups by id and casts the root once more to fill frameContent, which is the
 * root itself rather than a child. Construction happens only if every lookup returns a view;
 * otherwise bind throws with the resource name of the absent one. Fields are final and never
 * change after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

import cn.org.dalrifen.solterex.view.customview.HorizontalNestRecyclerView;
import cn.org.dalrifen.solterex.view.customview.QuickIconScrollIndicatorView;
import cn.org.dalrifen.solterex.view.customview.round.RoundFrameLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.opensource.svgaplayer.SVGAImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MainTabsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Same object as rootView: bind fills it from the root, not from a child lookup.
   */
  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final SVGAImageView animationView;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final RoundFrameLayout roundFrame;

  @NonNull
  public final RoundTextView roundButton;

  @NonNull
  public final HorizontalNestRecyclerView recyclerList;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final QuickIconScrollIndicatorView scrollIndicator;

  @NonNull
  public final View dividerOne;

  @NonNull
  public final View dividerTwo;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final LinearLayout tabsLayout;

  /**
   * ViewStub replaces itself in its parent when inflated, so after that this field still points at
   * the removed stub rather than at the content it produced.
   */
  @NonNull
  public final ViewStub stub;

  /**
   * Takes the root twice, once as rootView and once as frameContent; bind passes the same
   * FrameLayout for both.
   */
  public MainTabsBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinator, @NonNull ConstraintLayout contentLayout,
      @NonNull FrameLayout frameContent, @NonNull ImageView iconOne, @NonNull ImageView iconTwo,
      @NonNull ImageView iconThree, @NonNull ImageView iconFour,
      @NonNull SVGAImageView animationView, @NonNull ImageView iconFive,
      @NonNull MagicIndicator indicator, @NonNull RoundFrameLayout roundFrame,
      @NonNull RoundTextView roundButton, @NonNull HorizontalNestRecyclerView recyclerList,
      @NonNull TextView textOne, @NonNull TextView textTwo, @NonNull TextView textThree,
      @NonNull QuickIconScrollIndicatorView scrollIndicator, @NonNull View dividerOne,
      @NonNull View dividerTwo, @NonNull ViewPager2 pager, @NonNull LinearLayout tabsLayout,
      @NonNull ViewStub stub) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.coordinator = coordinator;
    this.contentLayout = contentLayout;
    this.frameContent = frameContent;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.animationView = animationView;
    this.iconFive = iconFive;
    this.indicator = indicator;
    this.roundFrame = roundFrame;
    this.roundButton = roundButton;
    this.recyclerList = recyclerList;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.scrollIndicator = scrollIndicator;
    this.dividerOne = dividerOne;
    this.dividerTwo = dividerTwo;
    this.pager = pager;
    this.tabsLayout = tabsLayout;
    this.stub = stub;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on parent directly.
   */
  @NonNull
  public static MainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493207, parent, false);
    // Attaching here rather than through LayoutInflater keeps the inflated root, not the parent,
    // as the view handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when all twenty-two child ids resolve; the order of lookups decides
   * which id is reported when several are absent.
   */
  @NonNull
  public static MainTabsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      // If the AppBarLayout is missing, control breaks out at once with id still 2131296296, and
      // no later lookup runs.
      id = 2131296296;
      AppBarLayout appBar = ViewFinder.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131296478;
      CoordinatorLayout coordinator = ViewFinder.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = 2131296489;
      ConstraintLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so a root that is not a FrameLayout fails with
      // ClassCastException after the first three lookups, before the icons are searched, and never
      // reaches the missing-id message.
      FrameLayout frameContent = (FrameLayout) rootView;

      id = 2131296949;
      ImageView iconOne = ViewFinder.findChildViewById(rootView, id);
      if (iconOne == null) {
        break missingId;
      }

      id = 2131296956;
      ImageView iconTwo = ViewFinder.findChildViewById(rootView, id);
      if (iconTwo == null) {
        break missingId;
      }

      id = 2131296994;
      ImageView iconThree = ViewFinder.findChildViewById(rootView, id);
      if (iconThree == null) {
        break missingId;
      }

      id = 2131297013;
      ImageView iconFour = ViewFinder.findChildViewById(rootView, id);
      if (iconFour == null) {
        break missingId;
      }

      // bind only locates the SVGAImageView and starts no animation on it.
      id = 2131297046;
      SVGAImageView animationView = ViewFinder.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = 2131297200;
      ImageView iconFive = ViewFinder.findChildViewById(rootView, id);
      if (iconFive == null) {
        break missingId;
      }

      id = 2131297235;
      MagicIndicator indicator = ViewFinder.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = 2131297407;
      RoundFrameLayout roundFrame = ViewFinder.findChildViewById(rootView, id);
      if (roundFrame == null) {
        break missingId;
      }

      id = 2131297459;
      RoundTextView roundButton = ViewFinder.findChildViewById(rootView, id);
      if (roundButton == null) {
        break missingId;
      }

      // bind only finds the list; it sets no adapter or layout manager on it.
      id = 2131297486;
      HorizontalNestRecyclerView recyclerList = ViewFinder.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = 2131298020;
      TextView textOne = ViewFinder.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131298039;
      TextView textTwo = ViewFinder.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131298050;
      TextView textThree = ViewFinder.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131298451;
      QuickIconScrollIndicatorView scrollIndicator = ViewFinder.findChildViewById(rootView, id);
      if (scrollIndicator == null) {
        break missingId;
      }

      id = 2131298452;
      View dividerOne = ViewFinder.findChildViewById(rootView, id);
      if (dividerOne == null) {
        break missingId;
      }

      id = 2131298457;
      View dividerTwo = ViewFinder.findChildViewById(rootView, id);
      if (dividerTwo == null) {
        break missingId;
      }

      // The pager is found but given no adapter here, and a ViewPager2 shows no pages until one is
      // set.
      id = 2131298460;
      ViewPager2 pager = ViewFinder.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = 2131298461;
      LinearLayout tabsLayout = ViewFinder.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = 2131298508;
      ViewStub stub = ViewFinder.findChildViewById(rootView, id);
      if (stub == null) {
        break missingId;
      }

      return new MainTabsBinding((FrameLayout) rootView, appBar, coordinator, contentLayout,
          frameContent, iconOne, iconTwo, iconThree, iconFour, animationView, iconFive, indicator,
          roundFrame, roundButton, recyclerList, textOne, textTwo, textThree, scrollIndicator,
          dividerOne, dividerTwo, pager, tabsLayout, stub);
    }
    // id still holds the value set just before the failed lookup, so the message names that view's
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
