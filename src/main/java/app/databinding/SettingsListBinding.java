/*
 * Binds a settings list whose root is a LinearLayout holding a title view and four RowWithIconView
 * rows. inflate loads the layout and defers to bind. bind looks up the title and then the rows one
 * after another, and returns a binding only once all five are found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;
import cn.org.dalrifen.solterex.view.customview.RowWithIconView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the `settings_list` layout.
 */
public final class SettingsListBinding implements ViewBinding {
  /**
   * The root here is a LinearLayout rather than a ConstraintLayout, and getRoot returns that
   * narrower type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BaseTitleTextView titleView;

  @NonNull
  public final RowWithIconView itemOne;

  @NonNull
  public final RowWithIconView itemTwo;

  @NonNull
  public final RowWithIconView itemThree;

  @NonNull
  public final RowWithIconView itemFour;

  /**
   * Accepts the views as they are; bind ensures they are non-null before calling this.
   */
  public SettingsListBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleTextView titleView, @NonNull RowWithIconView itemOne,
      @NonNull RowWithIconView itemTwo, @NonNull RowWithIconView itemThree,
      @NonNull RowWithIconView itemFour) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand when requested, so parent must be non-null in
    // that case.
    View root = inflater.inflate(R.layout.settings_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The title's resource ID is base_title_view while the field is titleView; a missing title
      // is reported under the resource name.
      id = R.id.base_title_view;
      BaseTitleTextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.item_one;
      RowWithIconView itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.item_two;
      RowWithIconView itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.item_three;
      RowWithIconView itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.item_four;
      RowWithIconView itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's top element is not a LinearLayout.
      return new SettingsListBinding((LinearLayout) rootView, titleView, itemOne, itemTwo,
          itemThree, itemFour);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
