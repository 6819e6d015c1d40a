/*
 * Binds the item_united_list layout: a cover ImageView, a RecyclerView and three TextViews under a
 * ConstraintLayout root. inflate builds the views and calls bind, which finds each child by ID in
 * field order and throws, naming the first one missing. Only a complete set of children reaches
 * the constructor, so every field of a bound instance refers to a live view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class RecyclerListBinding5 implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView coverImage;

  /**
   * The binding only exposes the RecyclerView; nothing here sets its adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView summaryText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView titleText;

  /**
   * Assigns the fields without any lookup or null check; bind is the path that validates them.
   */
  public RecyclerListBinding5(@NonNull ConstraintLayout root, @NonNull ImageView coverImage,
      @NonNull RecyclerView recycler, @NonNull TextView summaryText,
      @NonNull TextView extraText, @NonNull TextView titleText) {
    this.root = root;
    this.coverImage = coverImage;
    this.recycler = recycler;
    this.summaryText = summaryText;
    this.extraText = extraText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RecyclerListBinding5 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerListBinding5 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so bind gets this layout's root; when attachToParent is true, the
    // root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.item_united_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerListBinding5 bind(@NonNull View rootView) {
    // Reports the first required child view that is missing.
    int id;
    // Example of the order: if summaryText is missing, coverImage and recycler are found, the
    // summaryText check breaks out, and extraText and titleText are never searched.
    missingId: {
      ImageView coverImage = ViewBindings.findChildViewById(rootView, R.id.coverImage);
      if (coverImage == null) {
        id = R.id.coverImage;
        break missingId;
      }
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, R.id.recycler);
      if (recycler == null) {
        id = R.id.recycler;
        break missingId;
      }
      TextView summaryText = ViewBindings.findChildViewById(rootView, R.id.summaryText);
      if (summaryText == null) {
        id = R.id.summaryText;
        break missingId;
      }
      TextView extraText = ViewBindings.findChildViewById(rootView, R.id.extraText);
      if (extraText == null) {
        id = R.id.extraText;
        break missingId;
      }
      TextView titleText = ViewBindings.findChildViewById(rootView, R.id.titleText);
      if (titleText == null) {
        id = R.id.titleText;
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after all five lookups succeed, so a
      // missing child is reported ahead of a wrong root type.
      return new RecyclerListBinding5((ConstraintLayout) rootView, coverImage, recycler,
          summaryText, extraText, titleText);
    }
    // Builds the error text from the resource name of the first missing ID, not from its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
