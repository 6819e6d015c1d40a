/*
 * Holds typed references to the views of the fragment_info_detail layout, so callers reach them
 * without repeated lookups. Either inflate overload builds the layout and hands its root to bind.
 * bind looks up each required child by ID in a fixed order and passes them all to the constructor,
 * and it can also be called directly on a view inflated elsewhere. The root and detailLayout
 * fields point to the same ConstraintLayout. A missing child makes bind throw rather than return a
 * partial binding, so every field is non-null once an instance comes from bind.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class DetailInfoBinding2 implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; it is the same object as
   * detailLayout, because bind casts rootView for both.
   */
  @NonNull
  public final ConstraintLayout root;

  /**
   * groupFirst and groupSecond are ConstraintLayout Groups, so visibility set on either is applied
   * to the views that group references in the layout.
   */
  @NonNull
  public final Group groupFirst;

  @NonNull
  public final Group groupSecond;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final ConstraintLayout detailLayout;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView subtitleTxtOne;

  @NonNull
  public final TextView subtitleTxtThree;

  @NonNull
  public final TextView subtitleTxtTwo;

  @NonNull
  public final TextView headerText;

  /**
   * subtitleTxt1 and subtitleTxt2 are typed as plain View, so any view type under those IDs passes
   * bind and callers get only View methods without a cast; they are distinct from the
   * subtitleTxtOne, subtitleTxtTwo and subtitleTxtThree TextViews.
   */
  @NonNull
  public final View subtitleTxt1;

  @NonNull
  public final View subtitleTxt2;

  /**
   * Stores the views exactly as given, with no lookup or check; only bind guarantees they are
   * non-null and come from one inflated layout.
   */
  public DetailInfoBinding2(@NonNull ConstraintLayout root, @NonNull Group groupFirst,
      @NonNull Group groupSecond, @NonNull ImageView image1, @NonNull ImageView image2,
      @NonNull ConstraintLayout detailLayout, @NonNull TextView ageText,
      @NonNull TextView dateText, @NonNull TextView infoText, @NonNull TextView phoneText,
      @NonNull TextView subtitleTxtOne, @NonNull TextView subtitleTxtThree,
      @NonNull TextView subtitleTxtTwo, @NonNull TextView headerText,
      @NonNull View subtitleTxt1, @NonNull View subtitleTxt2) {
    this.root = root;
    this.groupFirst = groupFirst;
    this.groupSecond = groupSecond;
    this.image1 = image1;
    this.image2 = image2;
    this.detailLayout = detailLayout;
    this.ageText = ageText;
    this.dateText = dateText;
    this.infoText = infoText;
    this.phoneText = phoneText;
    this.subtitleTxtOne = subtitleTxtOne;
    this.subtitleTxtThree = subtitleTxtThree;
    this.subtitleTxtTwo = subtitleTxtTwo;
    this.headerText = headerText;
    this.subtitleTxt1 = subtitleTxt1;
    this.subtitleTxt2 = subtitleTxt2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root receives no layout
   * params from a parent.
   */
  @NonNull
  public static DetailInfoBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailInfoBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching fixed at false, so the parent only supplies layout params and
    // attaching is done by hand next; this way bind always receives the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.fragment_info_detail, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailInfoBinding2 bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // Each failed lookup records its ID and breaks out of this labeled block, so only a complete
    // run reaches the return and the code after the block is purely the failure path. For example,
    // if image1 and ageText are both absent, image1 is checked first, so its ID is the one
    // reported.
    missingId: {
      Group groupFirst = ViewBindings.findChildViewById(rootView, R.id.groupFirst);
      if (groupFirst == null) {
        id = R.id.groupFirst;
        break missingId;
      }
      Group groupSecond = ViewBindings.findChildViewById(rootView, R.id.groupSecond);
      if (groupSecond == null) {
        id = R.id.groupSecond;
        break missingId;
      }
      ImageView image1 = ViewBindings.findChildViewById(rootView, R.id.image1);
      if (image1 == null) {
        id = R.id.image1;
        break missingId;
      }
      ImageView image2 = ViewBindings.findChildViewById(rootView, R.id.image2);
      if (image2 == null) {
        id = R.id.image2;
        break missingId;
      }
      // The root itself serves as detailLayout, so it needs no lookup and can never be reported
      // missing. A root that is not a ConstraintLayout fails here with ClassCastException, but
      // only after the four lookups above succeed.
      ConstraintLayout detailLayout = (ConstraintLayout) rootView;
      TextView ageText = ViewBindings.findChildViewById(rootView, R.id.ageText);
      if (ageText == null) {
        id = R.id.ageText;
        break missingId;
      }
      TextView dateText = ViewBindings.findChildViewById(rootView, R.id.dateText);
      if (dateText == null) {
        id = R.id.dateText;
        break missingId;
      }
      TextView infoText = ViewBindings.findChildViewById(rootView, R.id.infoText);
      if (infoText == null) {
        id = R.id.infoText;
        break missingId;
      }
      TextView phoneText = ViewBindings.findChildViewById(rootView, R.id.phoneText);
      if (phoneText == null) {
        id = R.id.phoneText;
        break missingId;
      }
      TextView subtitleTxtOne = ViewBindings.findChildViewById(rootView, R.id.subtitleTxtOne);
      if (subtitleTxtOne == null) {
        id = R.id.subtitleTxtOne;
        break missingId;
      }
      TextView subtitleTxtThree = ViewBindings.findChildViewById(rootView, R.id.subtitleTxtThree);
      if (subtitleTxtThree == null) {
        id = R.id.subtitleTxtThree;
        break missingId;
      }
      TextView subtitleTxtTwo = ViewBindings.findChildViewById(rootView, R.id.subtitleTxtTwo);
      if (subtitleTxtTwo == null) {
        id = R.id.subtitleTxtTwo;
        break missingId;
      }
      TextView headerText = ViewBindings.findChildViewById(rootView, R.id.headerText);
      if (headerText == null) {
        id = R.id.headerText;
        break missingId;
      }
      View subtitleTxt1 = ViewBindings.findChildViewById(rootView, R.id.subtitleTxt1);
      if (subtitleTxt1 == null) {
        id = R.id.subtitleTxt1;
        break missingId;
      }
      View subtitleTxt2 = ViewBindings.findChildViewById(rootView, R.id.subtitleTxt2);
      if (subtitleTxt2 == null) {
        id = R.id.subtitleTxt2;
        break missingId;
      }

      return new DetailInfoBinding2((ConstraintLayout) rootView, groupFirst, groupSecond,
          image1, image2, detailLayout, ageText, dateText, infoText, phoneText, subtitleTxtOne,
          subtitleTxtThree, subtitleTxtTwo, headerText, subtitleTxt1, subtitleTxt2);
    }
    // getResourceName turns the numeric ID into its full resource name, so the error text names
    // the view rather than showing an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
