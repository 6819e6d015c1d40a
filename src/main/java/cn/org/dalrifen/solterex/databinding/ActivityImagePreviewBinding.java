/*
 * Binds the activity_image_preview layout to typed fields. inflate builds the tree and hands its
 * root to bind. bind resolves six required children one after another and throws on the first one
 * missing; otherwise it returns a single instance holding them. getRoot returns the FrameLayout
 * that all six sit under. The fields never change after construction, so a caller keeps one
 * binding per inflated tree.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.wximgpicker.widget.PreviewViewPager;

public final class ActivityImagePreviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout barLayout;

  @NonNull
  public final CheckBox checkboxSelect;

  @NonNull
  public final TextView doneText;

  @NonNull
  public final PreviewViewPager previewPager;

  @NonNull
  public final RelativeLayout selectBarLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes only views it has
   * already checked for null.
   */
  private ActivityImagePreviewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout barLayout, @NonNull CheckBox checkboxSelect,
      @NonNull TextView doneText, @NonNull PreviewViewPager previewPager,
      @NonNull RelativeLayout selectBarLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.barLayout = barLayout;
    this.checkboxSelect = checkboxSelect;
    this.doneText = doneText;
    this.previewPager = previewPager;
    this.selectBarLayout = selectBarLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the inflater creates no LayoutParams for the root. Sizing attributes
    // on the root element take effect only once the caller adds the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which is what bind
    // and the FrameLayout cast expect. The attach, if requested, happens afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImagePreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so when a lookup fails, id names the view that
      // was not found.
      id = R.id.bar_layout;
      LinearLayout barLayout = ViewBindings.findChildViewById(rootView, id);
      if (barLayout == null) {
        break missingId;
      }

      id = R.id.checkbox_select;
      CheckBox checkboxSelect = ViewBindings.findChildViewById(rootView, id);
      if (checkboxSelect == null) {
        break missingId;
      }

      id = R.id.done_text;
      TextView doneText = ViewBindings.findChildViewById(rootView, id);
      if (doneText == null) {
        break missingId;
      }

      id = R.id.preview_pager;
      PreviewViewPager previewPager = ViewBindings.findChildViewById(rootView, id);
      if (previewPager == null) {
        break missingId;
      }

      id = R.id.select_bar_layout;
      RelativeLayout selectBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectBarLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all six children
      // have been found.
      return new ActivityImagePreviewBinding((FrameLayout) rootView, barLayout, checkboxSelect,
          doneText, previewPager, selectBarLayout, toolbar);
    }
    // For example, a layout lacking select_bar_layout but holding the three views checked before
    // it reports that id's package:id/name resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
