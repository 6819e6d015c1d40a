/*
 * Gives typed access to a ConstraintLayout-rooted layout with an ImageView, two RecyclerViews and
 * two TextViews. Both inflate overloads build the tree and pass it to bind. bind resolves the five
 * children one after another and either returns the holder or throws with the first missing id's
 * resource name. The holder does not configure the RecyclerViews; it only exposes them.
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

public final class RecyclerPairBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  public RecyclerPairBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image1,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.image1 = image1;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent provides layout params only. addView attaches afterwards
    // when requested, which fails if parent is null.
    View root = inflater.inflate(2131493079, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPairBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Checks go image1, recyclerView1, recyclerView2, text1, text2. A failure at recyclerView2
    // leaves id on that view's id, and text1 and text2 are not looked up.
    missingId: {
      id = 2131297000;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = 2131297471;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = 2131297496;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = 2131297821;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = 2131298008;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException when the bound root has another
      // type.
      return new RecyclerPairBinding((ConstraintLayout) rootView, image1, recyclerView1,
          recyclerView2, text1, text2);
    }
    // Runs only after a break; the resource name turns the numeric id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
