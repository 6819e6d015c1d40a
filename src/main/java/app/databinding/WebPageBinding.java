/*
 * Collects typed references to the views of the web_page layout under a ConstraintLayout root,
 * among them a WebView, a tab layout, a recycler view, a nested scroll view, eight TextViews and
 * three icons. Both inflate overloads inflate the layout and pass the root to bind, which finds
 * twenty required children by ID in a fixed order and hands them to the constructor. The fields
 * are final and each inflation yields a new instance. A layout missing any child throws with that
 * child's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.MyRecyclerView;

import com.flyco.tablayout.CommonTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * Resolved from the appBarLayout ID.
   */
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView eighthText;

  @NonNull
  public final TextView fifthText;

  /**
   * firstText, secondText, thirdText and the fifth to eighth texts resolve from IDs prefixed with
   * page.
   */
  @NonNull
  public final TextView firstText;

  /**
   * Resolved from the messageText ID rather than a page-prefixed one, unlike the other numbered
   * texts.
   */
  @NonNull
  public final TextView fourthText;

  @NonNull
  public final ImageView leftIcon;

  /**
   * Resolved from the myRecyclerView ID.
   */
  @NonNull
  public final MyRecyclerView recyclerView;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Resolved from the nestedScrollView ID.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView seventhText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final CommonTabLayout tabLayout;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final ImageView thirdIcon;

  /**
   * Resolved from the baseTitleView ID.
   */
  @NonNull
  public final BaseTitleView titleView;

  @NonNull
  public final WebView webView;

  /**
   * There are twenty-one positional parameters, in an order unlike the fields: containers and
   * widgets first, thirdIcon after scrollView, then texts first to eighth, then the WebView. The
   * eight TextViews are adjacent, as are leftIcon and rightIcon, so a misplaced argument compiles
   * and silently binds the wrong view.
   */
  public WebPageBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull Button actionButton, @NonNull BaseTitleView titleView,
      @NonNull ConstraintLayout contentLayout, @NonNull CommonTabLayout tabLayout,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull LinearLayout bottomBar,
      @NonNull MyRecyclerView recyclerView, @NonNull NestedScrollView scrollView,
      @NonNull ImageView thirdIcon, @NonNull TextView firstText, @NonNull TextView secondText,
      @NonNull TextView thirdText, @NonNull TextView fourthText, @NonNull TextView fifthText,
      @NonNull TextView sixthText, @NonNull TextView seventhText, @NonNull TextView eighthText,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.actionButton = actionButton;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.tabLayout = tabLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.bottomBar = bottomBar;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
    this.thirdIcon = thirdIcon;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
    this.eighthText = eighthText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent to inflate while attach is false applies parent's layout params without
    // attaching; addView then attaches on request and throws if parent is null.
    View root = inflater.inflate(R.layout.web_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the constructor's argument order. Each assigns id first, so a null result
    // breaks out with id naming the missing view, and no later view is searched.
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.baseTitleView;
      BaseTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CommonTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.leftIcon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.rightIcon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.bottomBar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.myRecyclerView;
      MyRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.thirdIcon;
      ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
      if (thirdIcon == null) {
        break missingId;
      }

      id = R.id.pageFirstText;
      TextView firstText = ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = R.id.pageSecondText;
      TextView secondText = ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = R.id.pageThirdText;
      TextView thirdText = ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // For example, if messageText is absent, fourteen lookups succeed and this one breaks out.
      // The exception then reports messageText's resource name, even though the field is
      // fourthText.
      id = R.id.messageText;
      TextView fourthText = ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      id = R.id.pageFifthText;
      TextView fifthText = ViewBindings.findChildViewById(rootView, id);
      if (fifthText == null) {
        break missingId;
      }

      id = R.id.pageSixthText;
      TextView sixthText = ViewBindings.findChildViewById(rootView, id);
      if (sixthText == null) {
        break missingId;
      }

      id = R.id.pageSeventhText;
      TextView seventhText = ViewBindings.findChildViewById(rootView, id);
      if (seventhText == null) {
        break missingId;
      }

      id = R.id.pageEighthText;
      TextView eighthText = ViewBindings.findChildViewById(rootView, id);
      if (eighthText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new WebPageBinding((ConstraintLayout) rootView, appBar, actionButton, titleView,
          contentLayout, tabLayout, leftIcon, rightIcon, bottomBar, recyclerView, scrollView,
          thirdIcon, firstText, secondText, thirdText, fourthText, fifthText, sixthText,
          seventhText, eighthText, webView);
    }
    // Reached only by a break from the block above, with id naming the first view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
