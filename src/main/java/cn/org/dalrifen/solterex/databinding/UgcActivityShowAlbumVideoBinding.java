/*
 * Wraps the views of one activity layout. inflate always inflates without attaching, adds the root
 * to the parent itself when asked, and then hands the root to bind. bind looks up the five
 * children by id in a fixed order (avatar, list, nameText, titleText, tvTitle) and builds the
 * holder. The root itself must be a LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

/**
 * Binds R.layout.ugc_activity_show_album_video (ShowAlbumVideoActivity): avatar is the back button,
 * tvTitle the folder title, list the video grid, titleText the preview and nameText the next button.
 */
public final class UgcActivityShowAlbumVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView tvTitle;

  private UgcActivityShowAlbumVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatar,
      @NonNull RecyclerView list, @NonNull TextView nameText, @NonNull TextView titleText,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.list = list;
    this.nameText = nameText;
    this.titleText = titleText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UgcActivityShowAlbumVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UgcActivityShowAlbumVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so the root takes the parent's layout params without being
    // added; the addView below does the attaching, and bind sees the same tree either way.
    View root = inflater.inflate(R.layout.ugc_activity_show_album_video, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or this throws; the one-argument
      // inflate passes false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UgcActivityShowAlbumVideoBinding bind(@NonNull View rootView) {
    // The first required view that is not found is named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id it looked
    // for; the return is reached only when all five views are found.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new UgcActivityShowAlbumVideoBinding((LinearLayout) rootView, avatar, list, nameText,
          titleText, tvTitle);
    }
    // getResourceName gives the full resource name, ending in :id/list when the RecyclerView is
    // the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
