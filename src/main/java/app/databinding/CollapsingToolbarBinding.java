/*
 * Collects typed references to nine child views of a layout with a FrameLayout root, among them an
 * AppBarLayout, a CollapsingToolbarLayout, a Toolbar, a RecyclerView and an EditText. inflate can
 * attach the root to a parent and then calls bind. bind looks up each child by id in a set order
 * and builds the binding only when every lookup succeeds. The first lookup that returns null
 * aborts binding with a NullPointerException that carries that view's resource name, and no later
 * ids are looked up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

public final class CollapsingToolbarBinding implements ViewBinding {
  /**
   * The inflated root. bind casts the view it receives to FrameLayout, so binding a root of any
   * other type fails.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final BaseTitleTextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final EditText searchInput;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Assigns the references without checks; the non-null guarantees come from bind.
   */
  public CollapsingToolbarBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull BaseTitleTextView titleText, @NonNull ConstraintLayout contentLayout,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull EditText searchInput,
      @NonNull ImageView leftIcon, @NonNull ImageView rightIcon, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.searchInput = searchInput;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollapsingToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root. With no parent, the inflater gives the root no layout parameters
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollapsingToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the inflated root itself. Attaching, if
    // requested, happens just below and requires a non-null parent.
    View root = inflater.inflate(2131492948, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollapsingToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that was not found.
    int id;
    // Lookups run in the order below and stop at the first null. For example, if appBar and
    // titleText resolve but contentLayout does not, id is left at contentLayout's id and the six
    // later views are never looked up.
    missingId: {
      id = 2131296299;
      AppBarLayout appBar = ViewFinder.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = 2131296434;
      BaseTitleTextView titleText = ViewFinder.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131296496;
      ConstraintLayout contentLayout = ViewFinder.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131296544;
      CollapsingToolbarLayout collapsingToolbar = ViewFinder.findChildViewById(rootView, id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = 2131296643;
      EditText searchInput = ViewFinder.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = 2131297087;
      ImageView leftIcon = ViewFinder.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = 2131296983;
      ImageView rightIcon = ViewFinder.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = 2131297511;
      RecyclerView recyclerView = ViewFinder.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131297754;
      Toolbar toolbar = ViewFinder.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Built only when all nine lookups have succeeded. The FrameLayout cast throws
      // ClassCastException for a root of any other type.
      return new CollapsingToolbarBinding((FrameLayout) rootView, appBar, titleText, contentLayout,
          collapsingToolbar, searchInput, leftIcon, rightIcon, recyclerView, toolbar);
    }
    // getResourceName turns the failed id into its full resource name for the message. For an
    // unknown id it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
