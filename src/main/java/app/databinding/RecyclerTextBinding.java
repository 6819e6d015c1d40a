/*
 * Binds the recycler_text layout: a ConstraintLayout root with a RecyclerView, a text label and a
 * divider view. The inflate overloads create the tree and call bind. bind looks up the three
 * children by id and builds the binding, or throws naming the first one missing. The field names
 * differ from the layout ids, so the mapping lives only in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class RecyclerTextBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Filled from R.id.listContainer. textView comes from R.id.textLabel and viewLine from
   * R.id.lineDivider.
   */
  @NonNull
  public final RecyclerView container;

  @NonNull
  public final TextView textView;

  @NonNull
  public final View viewLine;

  public RecyclerTextBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView container,
      @NonNull TextView textView, @NonNull View viewLine) {
    this.rootView = rootView;
    this.container = container;
    this.textView = textView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root even when a parent is given, because attachToRoot is false.
    View root = inflater.inflate(R.layout.recycler_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss leaves its id for the error below.
    int id;
    missingId: {
      // The order is listContainer, textLabel, lineDivider; if the list and the divider are both
      // absent, the error names listContainer.
      id = R.id.listContainer;
      RecyclerView container = ViewBindings.findChildViewById(rootView, R.id.listContainer);
      if (container == null) {
        break missingId;
      }

      id = R.id.textLabel;
      TextView textView = ViewBindings.findChildViewById(rootView, R.id.textLabel);
      if (textView == null) {
        break missingId;
      }

      id = R.id.lineDivider;
      // Typed as plain View, so any view type with this id is accepted.
      View viewLine = ViewBindings.findChildViewById(rootView, R.id.lineDivider);
      if (viewLine == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new RecyclerTextBinding((ConstraintLayout) rootView, container, textView, viewLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
