/*
 * Binds the video-directory list-item layout, finding a cover image, a selection marker, a name
 * text and a count text under a LinearLayout root. inflate builds the view tree and passes it to
 * bind, which checks the four children in order and either builds the binding or throws, naming
 * the first id it could not find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class UgcRecyclerItemVideoDirBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private UgcRecyclerItemVideoDirBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCover, @NonNull ImageView ivSelected, @NonNull TextView tvName,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivSelected = ivSelected;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgcRecyclerItemVideoDirBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgcRecyclerItemVideoDirBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching it, so the item receives parent-specific layout
    // parameters; this matters when the parent is a RecyclerView.
    View root = inflater.inflate(R.layout.ugc_recycler_item_video_dir, parent, false);
    if (attachToParent) {
      // Adding happens only on request, and a null parent at this point throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookup order is ivCover, ivSelected, tvName, tvNum; if several are missing, only the first
   * in that order is reported.
   */
  @NonNull
  public static UgcRecyclerItemVideoDirBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this block with id still set to the id that failed, which
    // the code after the block uses for the message.
    missingId: {
      id = R.id.ivCover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // All four children were found, so the constructor receives only non-null views; a root that
      // is not a LinearLayout throws ClassCastException here.
      return new UgcRecyclerItemVideoDirBinding((LinearLayout) rootView, ivCover, ivSelected,
          tvName, tvNum);
    }
    // Converts the failing id into its package-qualified resource name. For example, a layout
    // without tvNum yields a message ending in that id's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
