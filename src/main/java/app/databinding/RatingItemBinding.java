package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Binds the rating_item layout: a ConstraintLayout root with a head image, a MaterialRatingBar and
 * a LinearLayout container. The inflate overloads create the tree and call bind. bind looks up the
 * three children by id in that order and builds the binding, or reports the first missing one. The
 * container here is a real child view, not an alias of the root.
 */
public final class RatingItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageHead;

  @NonNull
  public final MaterialRatingBar materialRatingBar;

  /**
   * A child found under R.id.rootContainer, separate from the ConstraintLayout root despite its
   * name.
   */
  @NonNull
  public final LinearLayout rootContainer;

  public RatingItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageHead,
      @NonNull MaterialRatingBar materialRatingBar, @NonNull LinearLayout rootContainer) {
    this.rootView = rootView;
    this.imageHead = imageHead;
    this.materialRatingBar = materialRatingBar;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as this layout's root; attaching
    // happens only through the addView below.
    View root = inflater.inflate(R.layout.rating_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a miss leaves its id for the error below.
    int id;
    missingId: {
      id = R.id.imageHead;
      // The head image is checked first, so a layout missing all three children reports imageHead.
      ImageView imageHead = ViewBindings.findChildViewById(rootView, R.id.imageHead);
      if (imageHead == null) {
        break missingId;
      }

      id = R.id.materialRatingBar;
      // The assignment fixes the expected type; a view with this id that is not a
      // MaterialRatingBar throws ClassCastException instead of the missing-id error.
      MaterialRatingBar materialRatingBar = ViewBindings.findChildViewById(rootView, R.id.materialRatingBar);
      if (materialRatingBar == null) {
        break missingId;
      }

      id = R.id.rootContainer;
      LinearLayout rootContainer = ViewBindings.findChildViewById(rootView, R.id.rootContainer);
      if (rootContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after all lookups succeed.
      return new RatingItemBinding((ConstraintLayout) rootView, imageHead, materialRatingBar,
          rootContainer);
    }
    // The message gives the full resource name of the id that missed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
