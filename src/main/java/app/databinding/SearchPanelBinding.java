/*
 * Binds a ConstraintLayout root and nine further fields of one layout, among them an EditText, an
 * icon, a RecyclerView and a divider. inflate creates the root and calls bind, which performs
 * eight lookups by id. container is not looked up but is the root cast again, so container and
 * rootView name the same object. A missing child makes bind throw instead of constructing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

public final class SearchPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Holds the root itself, not a child; see the cast in bind.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RecyclerView listView;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View divider;

  public SearchPanelBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout container,
      @NonNull EditText searchInput, @NonNull ImageView iconImage,
      @NonNull RecyclerView listView, @NonNull TextView countText, @NonNull TextView hintText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.container = container;
    this.searchInput = searchInput;
    this.iconImage = iconImage;
    this.listView = listView;
    this.countText = countText;
    this.hintText = hintText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching waits for the check below so the
    // returned root is the inflated view. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(2131492985, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the absent view's resource, or ClassCastException if
   * rootView is not a ConstraintLayout.
   */
  @NonNull
  public static SearchPanelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = 2131296421;
      TextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296478;
      ConstraintLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // Casting here, after the title and content lookups, means a root of the wrong type throws
      // ClassCastException at this point and no later child is searched.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = 2131296626;
      EditText searchInput = ViewFinder.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131296963;
      ImageView iconImage = ViewFinder.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      // bind only locates the RecyclerView; no adapter or layout manager is set on it here.
      id = 2131297475;
      RecyclerView listView = ViewFinder.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = 2131297945;
      TextView countText = ViewFinder.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = 2131298083;
      TextView hintText = ViewFinder.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = 2131298439;
      View divider = ViewFinder.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new SearchPanelBinding((ConstraintLayout) rootView, titleText, contentLayout,
          container, searchInput, iconImage, listView, countText, hintText, divider);
    }
    // Runs only after a break, e.g. a missing EditText leaves id at 2131296626 and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
