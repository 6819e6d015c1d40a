/*
 * Binds recycler_header, a ConstraintLayout root that holds a head image, a MaxSizeRecyclerView
 * and a user-name text. Both inflate overloads create the layout detached and call bind. bind
 * looks the three children up in order and throws with the ID of the first one it cannot find.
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

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.MaxSizeRecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RecyclerHeaderBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final MaxSizeRecyclerView recyclerViewPerception;

  @NonNull
  public final TextView textUserName;

  public RecyclerHeaderBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageHead, @NonNull MaxSizeRecyclerView recyclerViewPerception,
      @NonNull TextView textUserName) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.recyclerViewPerception = recyclerViewPerception;
    this.textUserName = textUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerHeaderBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets the layout's own root; the parent is joined only by the
    // addView below.
    View root = inflater.inflate(R.layout.recycler_header, parent, false);
    if (attachToParent) {
      // parent must not be null here, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerHeaderBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order image_head, recycler_view_perception, text_user_name decides which ID is
      // reported when several are absent, because id is overwritten before each lookup.
      id = R.id.image_head;
      ImageView imageHead = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.recycler_view_perception;
      MaxSizeRecyclerView recyclerViewPerception = (MaxSizeRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewPerception == null) {
        break missingId;
      }

      id = R.id.text_user_name;
      TextView textUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textUserName == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new RecyclerHeaderBinding2((ConstraintLayout) rootView, imageHead,
          recyclerViewPerception, textUserName);
    }
    // Reached only after a break, with id holding the missing view's ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
