/*
 * Binds a ConstraintLayout root holding a ViewPager, a BaseTitleView, two TextViews and a divider
 * View. inflate creates the tree and passes it to bind. bind looks up the five children in
 * declaration order and stops at the first absent one. It then throws a NullPointerException with
 * that ID's resource name, so a returned binding always has every field set. The root cast to
 * ConstraintLayout is applied only when the binding is finally built.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class PagerTitleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewPager pager;

  @NonNull
  public final BaseTitleView titleView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final View divider;

  public PagerTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ViewPager pager,
      @NonNull BaseTitleView titleView, @NonNull TextView nameText, @NonNull TextView dateText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.pager = pager;
    this.titleView = titleView;
    this.nameText = nameText;
    this.dateText = dateText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent provide layout params without adding the view.
    // addView below attaches it and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131492910, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerTitleBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, so on break it holds the ID of the view that was not
    // found. Views later in the order are never checked.
    missingId: {
      id = 2131297319;
      ViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = 2131297743;
      // The lookup's generic result is cast to BaseTitleView on assignment, so a view of another
      // type with this ID throws ClassCastException rather than reaching the missing-view path.
      BaseTitleView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = 2131298218;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131298284;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = 2131298431;
      // Declared as View, so whatever view carries this ID is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Example: if all five lookups succeed, the constructor stores them together with the cast
      // root. If dateText alone were missing, the break would happen with id at 2131298284 and the
      // divider would not be searched.
      return new PagerTitleBinding((ConstraintLayout) rootView, pager, titleView, nameText,
          dateText, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
