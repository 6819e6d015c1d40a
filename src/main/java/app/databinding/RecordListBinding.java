/*
 * Binds a record list view that holds a RelativeLayout container, a RecyclerView and five
 * DSTextView text fields under a ConstraintLayout root. The inflate overloads build the view tree
 * and delegate to bind. bind also works on a view inflated elsewhere, and it either resolves all
 * seven children or throws naming the first missing ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for the `record_list` layout.
 */
public final class RecordListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout container;

  /**
   * No adapter or layout manager is set on the RecyclerView here; callers configure it after
   * binding.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final DSTextView nameText;

  @NonNull
  public final DSTextView dateText;

  @NonNull
  public final DSTextView contentText;

  @NonNull
  public final DSTextView statusText;

  @NonNull
  public final DSTextView actionText;

  /**
   * Plain field assignment; bind calls this only once every view it passes has been found.
   */
  public RecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout container, @NonNull RecyclerView recyclerView,
      @NonNull DSTextView nameText, @NonNull DSTextView dateText, @NonNull DSTextView contentText,
      @NonNull DSTextView statusText, @NonNull DSTextView actionText) {
    this.rootView = rootView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.nameText = nameText;
    this.dateText = dateText;
    this.contentText = contentText;
    this.statusText = statusText;
    this.actionText = actionText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form; the caller is responsible for placing getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_list, parent, false);
    if (attachToParent) {
      // Runs only when attaching; a null parent with attachToParent true fails here with a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecordListBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so the failure path can name it. For example, if name_text is
    // found but date_text is not, the exception names date_text.
    int id;
    missingId: {
      id = R.id.container;
      RelativeLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.name_text;
      // The generic lookup result is cast to DSTextView on assignment, so the layout element with
      // this ID must be that custom type.
      DSTextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.date_text;
      DSTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.content_text;
      DSTextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.status_text;
      DSTextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.action_text;
      DSTextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      return new RecordListBinding((ConstraintLayout) rootView, container, recyclerView, nameText,
          dateText, contentText, statusText, actionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
