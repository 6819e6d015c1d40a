/*
 * Binds a FrameLayout root that holds a ConstraintLayout, a TabLayout and a RecyclerView. inflate
 * builds the tree and passes it to bind. bind searches for the three children by ID in order and
 * throws a NullPointerException naming the first one it cannot find. Only when all are present
 * does it cast the root to FrameLayout and build the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

public final class TabListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final RecyclerView list;

  public TabListBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout container,
      @NonNull TabLayout tabs, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.container = container;
    this.tabs = tabs;
    this.list = list;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, parent only informs layout params. The view is attached by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(2131493178, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit; id keeps the last ID searched, which
    // on break is the missing one.
    missingId: {
      id = 2131296478;
      // container is looked up by ID under the root, not taken from the root itself. The root is a
      // separate FrameLayout.
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = 2131297131;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      // Example: if container and tabs are found but this lookup returns null, the break leaves id
      // at 2131297491 and that ID's name goes into the message.
      id = 2131297491;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after all three lookups
      // succeeded.
      return new TabListBinding((FrameLayout) rootView, container, tabs, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
