/*
 * Binds a LinearLayout screen that holds a custom edit text, a frame container, a clear-button
 * image and a title view, and keeps each in a final field. Callers inflate through either inflate
 * overload or pass an existing root to bind, and all paths end in bind. bind looks the four views
 * up in a fixed order and gives up at the first missing one. A complete set produces the instance,
 * and a gap produces a NullPointerException that names that id.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.NoFormatPasterEditText;

public final class ActivityStudioSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NoFormatPasterEditText etInput;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final BaseTitleView titlebarList;

  private ActivityStudioSearchBinding(@NonNull LinearLayout rootView,
      @NonNull NoFormatPasterEditText etInput, @NonNull FrameLayout flContent,
      @NonNull ImageView ivSearchClear, @NonNull BaseTitleView titlebarList) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.flContent = flContent;
    this.ivSearchClear = ivSearchClear;
    this.titlebarList = titlebarList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudioSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudioSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the view separately, so bind always gets the layout's own root
    // and not parent.
    View root = inflater.inflate(R.layout.activity_studio_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudioSearchBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Each lookup overwrites id before it runs, so at the exit point id names the view that was
      // not found.
      id = R.id.et_input;
      NoFormatPasterEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.flContent;
      // The lookup's generic return is cast to the assigned type, so a view of another class under
      // this id throws ClassCastException here rather than returning null.
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView ivSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.titlebar_list;
      BaseTitleView titlebarList = ViewBindings.findChildViewById(rootView, id);
      if (titlebarList == null) {
        break missingId;
      }

      // Reached only once all four lookups have returned non-null; the cast requires the root to
      // be a LinearLayout.
      return new ActivityStudioSearchBinding((LinearLayout) rootView, etInput, flContent,
          ivSearchClear, titlebarList);
    }
    // For example, if et_input is present but flContent is absent, the chain breaks at the second
    // step and the message names flContent; ivSearchClear and titlebarList are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
