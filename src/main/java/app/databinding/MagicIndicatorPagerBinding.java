/*
 * Binds a ConstraintLayout screen built from a Group, a BaseTitleView, a MagicIndicator, a label,
 * a divider and a ViewPager. inflate loads the layout, optionally adds it to a parent, and
 * forwards the root to bind. bind resolves the six children by id in the order content_group,
 * page_title_view, indicator, label_view, divider, pager, and constructs the binding only when all
 * six are non-null. The first null result leaves the labeled block and surfaces as a
 * NullPointerException carrying that id's resource name.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** MagicIndicatorPagerBinding bindings for {@code magic_indicator_pager}. */
public final class MagicIndicatorPagerBinding implements ViewBinding {
  /**
   * Root cast from the view given to bind and returned by getRoot.
   */
  @NonNull public final ConstraintLayout rootView;

  /** {@code content_group}. */
  @NonNull public final Group contentGroup;

  /** {@code page_title_view}. */
  @NonNull public final BaseTitleView titleView;

  /** {@code indicator}. */
  @NonNull public final MagicIndicator indicator;

  /** {@code label_view}. */
  @NonNull public final TextView labelView;

  /** {@code divider}. */
  @NonNull public final View dividerView;

  /** {@code pager}. */
  @NonNull public final ViewPager pager;

  public MagicIndicatorPagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group contentGroup, @NonNull BaseTitleView titleView,
      @NonNull MagicIndicator indicator, @NonNull TextView labelView, @NonNull View dividerView,
      @NonNull ViewPager pager) {
    this.rootView = rootView;
    this.contentGroup = contentGroup;
    this.titleView = titleView;
    this.indicator = indicator;
    this.labelView = labelView;
    this.dividerView = dividerView;
    this.pager = pager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MagicIndicatorPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MagicIndicatorPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false only lends its layout parameters; the addView below needs
    // parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.magic_indicator_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MagicIndicatorPagerBinding bind(@NonNull View rootView) {
    // Reassigned before each of the six lookups so the failure path reports the right view.
    int id;
    missingId: {
      id = R.id.content_group;
      Group contentGroup = ViewFinder.findRequiredView(rootView, id);
      if (contentGroup == null) {
        break missingId;
      }

      id = R.id.page_title_view;
      BaseTitleView titleView = ViewFinder.findRequiredView(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.indicator;
      MagicIndicator indicator = ViewFinder.findRequiredView(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.label_view;
      TextView labelView = ViewFinder.findRequiredView(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.divider;
      View dividerView = ViewFinder.findRequiredView(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = ViewFinder.findRequiredView(rootView, id);
      if (pager == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new MagicIndicatorPagerBinding((ConstraintLayout) rootView, contentGroup, titleView,
          indicator, labelView, dividerView, pager);
    }
    // Example: if indicator resolves but label_view yields null, the divider and pager lookups are
    // skipped and label_view's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
