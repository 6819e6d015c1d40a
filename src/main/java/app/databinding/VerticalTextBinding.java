/*
 * Binds the content_bonus layout. inflate builds it, and bind finds the one required
 * VerticalTextView child, R.id.vertical_text_view, under a LinearLayout root and returns both. A
 * missing child throws a NullPointerException naming the id, and a root that is not a LinearLayout
 * fails the cast.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.VerticalTextView;

public final class VerticalTextBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final VerticalTextView verticalText;

  public VerticalTextBinding(@NonNull LinearLayout rootView,
      @NonNull VerticalTextView verticalText) {
    this.rootView = rootView;
    this.verticalText = verticalText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerticalTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerticalTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached by hand after inflation. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.content_bonus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerticalTextBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error below.
    int id;
    missingId: {
      // There is only one lookup, so any failure reports vertical_text_view. The found view must
      // be a VerticalTextView, or the assignment throws ClassCastException.
      id = R.id.vertical_text_view;
      VerticalTextView verticalText = ViewBindings.findChildViewById(rootView, id);
      if (verticalText == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout.
      return new VerticalTextBinding((LinearLayout) rootView, verticalText);
    }
    // id still holds R.id.vertical_text_view here, and getResourceName turns it into a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
