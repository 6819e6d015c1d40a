/*
 * Wraps a layout whose root is a ConstraintLayout and exposes a title, three Guidelines, three
 * ImageViews and seven more TextViews as non-null fields. inflate loads the layout, attaches it if
 * asked, and calls bind on the root. bind looks up the title before it casts the root, then finds
 * the remaining views in a fixed order. It throws with the resource name of the first view it
 * cannot find. The constructor runs only after all thirteen child lookups succeed.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuidelineLayoutBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  /**
   * Same object as rootView, because bind passes the cast root for both arguments.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Guidelines are child views of the root, so they are found and checked like every other child.
   * A missing one fails the whole bind.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineMiddle;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  /**
   * titleView comes before rootLayout in the parameter list, so call sites must keep that
   * position. Passing the root in the title slot would not compile, because the types differ.
   */
  public GuidelineLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleView, @NonNull ConstraintLayout rootLayout,
      @NonNull Guideline guidelineEnd, @NonNull Guideline guidelineMiddle,
      @NonNull Guideline guidelineStart, @NonNull ImageView imageView1,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.rootLayout = rootLayout;
    this.guidelineEnd = guidelineEnd;
    this.guidelineMiddle = guidelineMiddle;
    this.guidelineStart = guidelineStart;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuidelineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuidelineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when attachToParent is true, in which case parent must
    // be non-null. bind always sees the layout root.
    View root = inflater.inflate(2131493265, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuidelineLayoutBinding bind(@NonNull View rootView) {
      int id;
      missingId: {
      // The title is looked up before the root is cast. A missing title throws
      // NullPointerException naming it, even if the root is not a ConstraintLayout.
      id = 2131296431;
      TextView titleView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
          break missingId;
      }
          // Reached only once the title exists. A root of another type throws ClassCastException
          // here, before the guideline lookups run.
          ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
      id = 2131296756;
      Guideline guidelineEnd = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
          break missingId;
      }
      id = 2131296757;
      Guideline guidelineMiddle = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineMiddle == null) {
          break missingId;
      }
      id = 2131296762;
      Guideline guidelineStart = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
          break missingId;
      }
      id = 2131296923;
      ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
          break missingId;
      }
      id = 2131296924;
      ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
          break missingId;
      }
      id = 2131297089;
      ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
          break missingId;
      }
      id = 2131298176;
      TextView textView1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
          break missingId;
      }
      id = 2131298181;
      TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
          break missingId;
      }
      id = 2131298250;
      TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
          break missingId;
      }
      id = 2131298279;
      TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
          break missingId;
      }
      id = 2131298313;
      TextView textView5 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
          break missingId;
      }
      // This id is also looked up by ConstraintTextBinding. The search is limited to this root's
      // subtree, so the two bindings do not interfere.
      id = 2131298323;
      TextView textView6 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
          break missingId;
      }
      id = 2131298333;
      TextView textView7 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
          break missingId;
      }

      // The root local fills both the rootView and rootLayout slots.
      return new GuidelineLayoutBinding(constraintLayout, titleView, constraintLayout,
              guidelineEnd, guidelineMiddle, guidelineStart, imageView1, imageView2, imageView3,
              textView1, textView2, textView3, textView4, textView5, textView6, textView7);
      }
      // Reached only through a break. id still holds the lookup that returned null, so the message
      // names that view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
