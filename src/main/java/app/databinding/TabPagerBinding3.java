/*
 * Binds the fragment_article_manage layout: a SlidingTabLayout, a BaseTitleTextView and a
 * ViewPager under a ConstraintLayout root. inflate creates the tree, and bind looks up tabs,
 * titleBar and pager in that order, throwing with the resource name of the first one missing.
 * contentLayout is the root itself, so it is never reported missing. The binding does not connect
 * tabs to pager.
 */
package app.databinding;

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

public final class TabPagerBinding3 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Same object as root, because bind casts rootView for both fields.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final SlidingTabLayout tabs;

  @NonNull
  public final BaseTitleTextView titleBar;

  @NonNull
  public final ViewPager pager;

  public TabPagerBinding3(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout contentLayout, @NonNull SlidingTabLayout tabs,
      @NonNull BaseTitleTextView titleBar, @NonNull ViewPager pager) {
    this.root = root;
    this.contentLayout = contentLayout;
    this.tabs = tabs;
    this.titleBar = titleBar;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static TabPagerBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params during inflation, and attaching is done by hand below,
    // so bind receives this layout's root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_article_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding3 bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    missingId: {
      // The root cast happens before any child lookup here, so a root that is not a
      // ConstraintLayout fails with ClassCastException even if a child is also missing.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;
      SlidingTabLayout tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
      if (tabs == null) {
        id = R.id.tabs;
        break missingId;
      }
      BaseTitleTextView titleBar = ViewBindings.findChildViewById(rootView, R.id.titleBar);
      if (titleBar == null) {
        id = R.id.titleBar;
        break missingId;
      }
      // Looked up last: if both titleBar and pager are absent, the error names titleBar and this
      // lookup never runs.
      ViewPager pager = ViewBindings.findChildViewById(rootView, R.id.pager);
      if (pager == null) {
        id = R.id.pager;
        break missingId;
      }

      return new TabPagerBinding3((ConstraintLayout) rootView, contentLayout, tabs, titleBar,
          pager);
    }
    // id is set on every break, so the name resolved here is always that of the first missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
