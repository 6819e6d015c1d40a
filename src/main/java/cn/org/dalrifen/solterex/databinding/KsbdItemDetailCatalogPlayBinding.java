/*
 * Binds the playable catalog row layout ksbd_item_detail_catalog_play. inflate creates the tree,
 * and bind collects six required children below the LinearLayout root into public final fields,
 * including a ConstraintLayout Barrier and a RoundTextView. bind either returns a fully populated
 * binding or throws with the resource name of the first absent view, so the fields are never null
 * after construction. getRoot returns the same LinearLayout that was passed to bind.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class KsbdItemDetailCatalogPlayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Barrier is a ConstraintLayout helper view with no content of its own, but it must still
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final Barrier b1;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RoundTextView tvTry;

  @NonNull
  public final View viewIndent;

  private KsbdItemDetailCatalogPlayBinding(@NonNull LinearLayout rootView, @NonNull Barrier b1,
      @NonNull ImageView ivState, @NonNull TextView tvDuration, @NonNull TextView tvTitle,
      @NonNull RoundTextView tvTry, @NonNull View viewIndent) {
    this.rootView = rootView;
    this.b1 = b1;
    this.ivState = ivState;
    this.tvDuration = tvDuration;
    this.tvTitle = tvTitle;
    this.tvTry = tvTry;
    this.viewIndent = viewIndent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KsbdItemDetailCatalogPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KsbdItemDetailCatalogPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take parent's layout params. The
    // later addView needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.ksbd_item_detail_catalog_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KsbdItemDetailCatalogPlayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The barrier is checked first, so a layout lacking b1 fails before any visible child is
    // looked at. The id is set before each search, so the message always matches the view that was
    // absent.
    missingId: {
      id = R.id.b1;
      Barrier b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      id = R.id.ivState;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTry;
      RoundTextView tvTry = ViewBindings.findChildViewById(rootView, id);
      if (tvTry == null) {
        break missingId;
      }

      id = R.id.viewIndent;
      View viewIndent = ViewBindings.findChildViewById(rootView, id);
      if (viewIndent == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new KsbdItemDetailCatalogPlayBinding((LinearLayout) rootView, b1, ivState, tvDuration,
          tvTitle, tvTry, viewIndent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
