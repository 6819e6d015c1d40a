/*
 * Wraps a layout with a ConstraintLayout root and exposes ten child views as non-null fields.
 * inflate loads the layout, optionally attaches it, and passes the root to bind. bind finds each
 * child by id in a fixed order, and the first lookup that returns null ends it with a
 * NullPointerException naming that id. Only when all ten lookups succeed does it build the
 * binding. The root is cast only at that point.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for a ConstraintLayout holding three images, four text views and three plain views, all
 * required.
 */
public final class ImageTextBinding4 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View viewA;

  @NonNull
  public final View viewB;

  @NonNull
  public final View viewC;

  /** The exact-match cover of the search result header (id ivExactCover). */
  @NonNull
  public final ImageView ivExactCover;

  /** The exact-match label of the search result header (id tv_top_title). */
  @NonNull
  public final TextView tvTopTitle;

  /**
   * The arguments must follow the field order. Passing two views of the same type in swapped
   * positions compiles but binds the wrong views.
   */
  public ImageTextBinding4(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull TextView textView1, @NonNull TextView textView2,
      @NonNull TextView textView3, @NonNull View viewA, @NonNull View viewB, @NonNull View viewC,
      @NonNull ImageView ivExactCover, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.viewA = viewA;
    this.viewB = viewB;
    this.viewC = viewC;
    this.ivExactCover = ivExactCover;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand when attachToParent is true, so parent must then be
    // non-null. bind always gets the layout root.
    View root = inflater.inflate(2131493317, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding4 bind(@NonNull View rootView) {
      int id;
      missingId: {
          // There is no cast of the root before the lookups. A missing child is therefore reported
          // before a root of the wrong type would be.
          id = 2131296923;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
          break missingId;
      }
      id = 2131296979;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
          break missingId;
      }
      id = 2131297785;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
          break missingId;
      }
      id = 2131298051;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
          break missingId;
      }
      id = 2131298327;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
          break missingId;
      }
      id = 2131298371;
      View viewA = ViewBindings.findChildViewById(rootView, id);
      if (viewA == null) {
          break missingId;
      }
      id = 2131298386;
      View viewB = ViewBindings.findChildViewById(rootView, id);
      if (viewB == null) {
          break missingId;
      }
      id = 2131298393;
      View viewC = ViewBindings.findChildViewById(rootView, id);
      if (viewC == null) {
          break missingId;
      }
      // The last two ids are read from the generated R.id fields rather than written as numbers.
      // findChildViewById is generic, so its result type comes from the variable. A view of
      // another type with this id throws ClassCastException on assignment.
      id = cn.org.dalrifen.solterex.R.id.ivExactCover;
      ImageView ivExactCover = ViewBindings.findChildViewById(rootView, id);
      if (ivExactCover == null) {
          break missingId;
      }
      id = cn.org.dalrifen.solterex.R.id.tv_top_title;
      TextView tvTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopTitle == null) {
          break missingId;
      }

      // The only place the root is cast. A root that is not a ConstraintLayout fails here, after
      // every child has been found.
      return new ImageTextBinding4((ConstraintLayout) rootView, imageView1, imageView2,
              textView1, textView2, textView3, viewA, viewB, viewC, ivExactCover, tvTopTitle);
      }
      // Reached only through a break, with id still holding the lookup that failed.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
