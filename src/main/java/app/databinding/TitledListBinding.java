/*
 * Holds typed references to the views of R.layout.titled_list, whose root is a LinearLayout rather
 * than a ConstraintLayout. The inflate overloads build the tree and pass it to bind. bind looks up
 * fourteen children by id in a fixed order, including a ConstraintLayout contentLayout, a Group, a
 * BaseTitleView and a RecyclerView, and throws a NullPointerException naming the first absent one.
 * When all are present it casts the root and calls the constructor, which only stores the views;
 * getRoot then returns that same LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class TitledListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * This is a child found by R.id.contentLayout, not the root, because the root here is the
   * LinearLayout.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Group group;

  @NonNull
  public final ImageView icon;

  /**
   * Must be this app's BaseTitleView; bind casts the view under R.id.titleView to it.
   */
  @NonNull
  public final BaseTitleView titleView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  /**
   * view1 to view3 are found by R.id.view1 to R.id.view3 and typed only as View.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * The constructor performs no checks; bind is the path that guarantees every argument is
   * non-null.
   */
  public TitledListBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout contentLayout,
      @NonNull Group group, @NonNull ImageView icon, @NonNull BaseTitleView titleView,
      @NonNull RecyclerView recyclerView, @NonNull TextView text1, @NonNull TextView text2,
      @NonNull TextView text3, @NonNull TextView text4, @NonNull TextView text5,
      @NonNull TextView text6, @NonNull View view1, @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.group = group;
    this.icon = icon;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitledListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no parent LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitledListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while a non-null parent still
    // shapes its LayoutParams. The addView below attaches only when asked, and needs parent to be
    // non-null then.
    View root = inflater.inflate(R.layout.titled_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitledListBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be named in the exception.
    int id;
    // Each of the 14 lookups breaks to the throw below on null, so the first missing id in this
    // order is the one reported.
    missingId: {
      id = R.id.contentLayout;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.group;
      Group group = (Group) ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.titleView;
      // If the view under R.id.titleView exists but is not a BaseTitleView, this throws
      // ClassCastException, not the missing-view exception.
      BaseTitleView titleView = (BaseTitleView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text6;
      TextView text6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text6 == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout last, so a root of another type fails only after every
      // child lookup has succeeded.
      return new TitledListBinding((LinearLayout) rootView, contentLayout, group, icon, titleView,
          recyclerView, text1, text2, text3, text4, text5, text6, view1, view2, view3);
    }
    // For example, if group and view2 are both missing, id is R.id.group here, because that lookup
    // comes first and the block exits there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
