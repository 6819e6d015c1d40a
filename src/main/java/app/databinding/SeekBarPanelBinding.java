/*
 * Gathers a playback panel's seek bar, status and next images, current and total time labels,
 * title, and a plain view into one holder. Unlike the other holders, it has no standalone inflate.
 * inflateInto adds the layout's views directly into a given parent and then binds that parent, so
 * the holder's root is the caller's container and the seven lookups search that container's
 * subtree.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class SeekBarPanelBinding implements ViewBinding {
  /**
   * Typed as plain View because it is whatever parent was passed to inflateInto or bind.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final SeekBar musicSeekBar;

  @NonNull
  public final ImageView musicStatus;

  @NonNull
  public final ImageView nextImage;

  @NonNull
  public final TextView timeCurrent;

  @NonNull
  public final TextView timeTotal;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  public SeekBarPanelBinding(@NonNull View rootView, @NonNull SeekBar musicSeekBar,
      @NonNull ImageView musicStatus, @NonNull ImageView nextImage,
      @NonNull TextView timeCurrent, @NonNull TextView timeTotal,
      @NonNull TextView tvTitle, @NonNull View view) {
    this.rootView = rootView;
    this.musicSeekBar = musicSeekBar;
    this.musicStatus = musicStatus;
    this.nextImage = nextImage;
    this.timeCurrent = timeCurrent;
    this.timeTotal = timeTotal;
    this.tvTitle = tvTitle;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SeekBarPanelBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in constructor order; for example, if the seek bar and status image exist but
      // next_image does not, the exception names next_image and the remaining four ids are not
      // searched.
      id = R.id.music_seek_bar;
      SeekBar musicSeekBar = ViewFinder.findView(rootView, id);
      if (musicSeekBar == null) {
        break missingId;
      }

      id = R.id.music_status;
      ImageView musicStatus = ViewFinder.findView(rootView, id);
      if (musicStatus == null) {
        break missingId;
      }

      id = R.id.next_image;
      ImageView nextImage = ViewFinder.findView(rootView, id);
      if (nextImage == null) {
        break missingId;
      }

      id = R.id.time_current;
      TextView timeCurrent = ViewFinder.findView(rootView, id);
      if (timeCurrent == null) {
        break missingId;
      }

      id = R.id.time_total;
      TextView timeTotal = ViewFinder.findView(rootView, id);
      if (timeTotal == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewFinder.findView(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewFinder.findView(rootView, id);
      if (view == null) {
        break missingId;
      }

      // No cast is applied to the root, so any view type can serve as it.
      return new SeekBarPanelBinding(rootView, musicSeekBar, musicStatus, nextImage, timeCurrent,
          timeTotal, tvTitle, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static SeekBarPanelBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at run time because the parent is both the inflate target and the holder's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the layout's content to parent, so the new views become
    // children of parent.
    inflater.inflate(R.layout.seek_bar_panel, parent);
    // Binding the parent makes it the holder's root, so getRoot returns the caller's container
    // rather than a separate inflated view.
    return bind(parent);
  }
}
