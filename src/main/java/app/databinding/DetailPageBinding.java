/*
 * Binds the views of a layout whose root is a FrameLayout to typed fields: a title view, two
 * images, a scroll view, a rounded container, a RecyclerView and a series of text views and plain
 * views. The inflate overloads create the layout detached, optionally add it to a parent, and hand
 * the new root to bind. bind looks up each of the nineteen children by resource ID in a fixed
 * sequence. It either builds the binding with all of them or throws naming the first missing ID,
 * so no field of a constructed instance is null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;
import cn.org.dalrifen.solterex.view.customview.round.RoundFrameLayout;

public final class DetailPageBinding implements ViewBinding {
  /**
   * Root of the inflated layout; bind obtains it by casting the view it was given, not by a
   * lookup.
   */
  @NonNull
  public final FrameLayout rootLayout;

  @NonNull
  public final BaseTitleTextView titleView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final RoundFrameLayout roundLayout;

  @NonNull
  public final TextView textOne;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textTwo;

  @NonNull
  public final TextView textThree;

  @NonNull
  public final TextView textFour;

  @NonNull
  public final TextView textFive;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  @NonNull
  public final TextView textSix;

  @NonNull
  public final TextView textSeven;

  @NonNull
  public final TextView textEight;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewFour;

  @NonNull
  public final View viewFive;

  /**
   * Stores the given views as they are without checks; bind is the path that ensures each argument
   * was actually found in the hierarchy.
   */
  public DetailPageBinding(@NonNull FrameLayout rootLayout, @NonNull BaseTitleTextView titleView,
      @NonNull ImageView firstImage, @NonNull ImageView secondImage,
      @NonNull NestedScrollView scrollView, @NonNull RoundFrameLayout roundLayout,
      @NonNull TextView textOne, @NonNull RecyclerView recyclerView, @NonNull TextView textTwo,
      @NonNull TextView textThree, @NonNull TextView textFour, @NonNull TextView textFive,
      @NonNull View viewOne, @NonNull View viewTwo, @NonNull TextView textSix,
      @NonNull TextView textSeven, @NonNull TextView textEight, @NonNull View viewThree,
      @NonNull View viewFour, @NonNull View viewFive) {
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.scrollView = scrollView;
    this.roundLayout = roundLayout;
    this.textOne = textOne;
    this.recyclerView = recyclerView;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.viewThree = viewThree;
    this.viewFour = viewFour;
    this.viewFive = viewFive;
  }

  /**
   * Narrows the ViewBinding return type to FrameLayout so callers can use the root without
   * casting.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the root then gets no layout parameters from a
    // parent and must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, so parent here only supplies layout
    // parameters; attaching happens in the next step when requested.
    View root = inflater.inflate(2131492932, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailPageBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every lookup share one failure path: a null result breaks out with id
    // left at the ID that failed, and only a full run reaches the return.
    missingId: {
      // Lookups run in ascending ID order; when several views are missing, only the first in this
      // sequence is named in the exception.
      id = 2131296432;
      // findChildViewById searches the children of rootView, so a view carrying this ID on
      // rootView itself would not be found.
      BaseTitleTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131296923;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = 2131296924;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = 2131297301;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = 2131297408;
      RoundFrameLayout roundLayout = ViewBindings.findChildViewById(rootView, id);
      if (roundLayout == null) {
        break missingId;
      }

      id = 2131297462;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = 2131297482;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297776;
      TextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = 2131297875;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      id = 2131297947;
      TextView textFour = ViewBindings.findChildViewById(rootView, id);
      if (textFour == null) {
        break missingId;
      }

      id = 2131298121;
      TextView textFive = ViewBindings.findChildViewById(rootView, id);
      if (textFive == null) {
        break missingId;
      }

      id = 2131298364;
      View viewOne = ViewBindings.findChildViewById(rootView, id);
      if (viewOne == null) {
        break missingId;
      }

      id = 2131298365;
      View viewTwo = ViewBindings.findChildViewById(rootView, id);
      if (viewTwo == null) {
        break missingId;
      }

      id = 2131298366;
      TextView textSix = ViewBindings.findChildViewById(rootView, id);
      if (textSix == null) {
        break missingId;
      }

      id = 2131298367;
      TextView textSeven = ViewBindings.findChildViewById(rootView, id);
      if (textSeven == null) {
        break missingId;
      }

      id = 2131298369;
      TextView textEight = ViewBindings.findChildViewById(rootView, id);
      if (textEight == null) {
        break missingId;
      }

      id = 2131298375;
      View viewThree = ViewBindings.findChildViewById(rootView, id);
      if (viewThree == null) {
        break missingId;
      }

      id = 2131298376;
      View viewFour = ViewBindings.findChildViewById(rootView, id);
      if (viewFour == null) {
        break missingId;
      }

      id = 2131298391;
      View viewFive = ViewBindings.findChildViewById(rootView, id);
      if (viewFive == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type raises
      // ClassCastException here, after all child lookups have succeeded.
      return new DetailPageBinding((FrameLayout) rootView, titleView, firstImage, secondImage,
          scrollView, roundLayout, textOne, recyclerView, textTwo, textThree, textFour, textFive,
          viewOne, viewTwo, textSix, textSeven, textEight, viewThree, viewFour, viewFive);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the message
    // identifies the view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
