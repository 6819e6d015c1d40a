/*
 * Binds the show-video list-item layout by finding its selector image, video image and duration
 * text under a ConstraintLayout root. inflate builds the layout and passes it to bind, which looks
 * up each required child in a fixed order and either returns a filled binding or throws, naming
 * the first id it could not find.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class UgcRecyclerItemShowVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelector;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvDuration;

  private UgcRecyclerItemShowVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelector, @NonNull ImageView ivVideo, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.ivSelector = ivSelector;
    this.ivVideo = ivVideo;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgcRecyclerItemShowVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgcRecyclerItemShowVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ugc_recycler_item_show_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException when a required child is absent and ClassCastException when the
   * root is not a ConstraintLayout.
   */
  @NonNull
  public static UgcRecyclerItemShowVideoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing lookup jump straight to the error path. Because id is
    // reassigned before each lookup, it always holds the id that failed.
    missingId: {
      id = R.id.ivSelector;
      // Searches rootView's children for this id; a null result means the layout lacks the view.
      ImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded, so every field is non-null.
      return new UgcRecyclerItemShowVideoBinding((ConstraintLayout) rootView, ivSelector, ivVideo,
          tvDuration);
    }
    // Turns the failing id into its full resource name. For example, if ivVideo is missing, id
    // still holds R.id.ivVideo, and the message ends with the package-qualified name of that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
