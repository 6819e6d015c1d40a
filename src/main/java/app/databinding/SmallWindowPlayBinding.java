/*
 * Binds a playback layout whose root is a SmallWindowPlayRoot, holding six image views, a
 * ProgressBar, a TXCloudVideoView and an overlay view. inflate creates the tree and passes it to
 * bind, which looks up the children in a fixed order and exposes the root twice, as rootView and
 * playRoot. A missing child ends the lookup and raises an exception naming that resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.course.suspend.SmallWindowPlayRoot;

import com.tencent.rtmp.ui.TXCloudVideoView;

public final class SmallWindowPlayBinding implements ViewBinding {
  @NonNull
  public final SmallWindowPlayRoot rootView;

  @NonNull
  public final ImageView imageOne;

  @NonNull
  public final ImageView imageTwo;

  @NonNull
  public final ImageView imageThree;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ImageView imageFive;

  @NonNull
  public final ImageView imageSix;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * When built by bind, this is the same object as rootView; it comes from casting the root, not
   * from a child lookup.
   */
  @NonNull
  public final SmallWindowPlayRoot playRoot;

  @NonNull
  public final TXCloudVideoView videoView;

  @NonNull
  public final View overlay;

  /**
   * Stores the references as given without checking them; bind is the path that verifies each
   * child exists.
   */
  public SmallWindowPlayBinding(@NonNull SmallWindowPlayRoot rootView,
      @NonNull ImageView imageOne, @NonNull ImageView imageTwo, @NonNull ImageView imageThree,
      @NonNull ImageView imageFour, @NonNull ImageView imageFive, @NonNull ImageView imageSix,
      @NonNull ProgressBar progressBar, @NonNull SmallWindowPlayRoot playRoot,
      @NonNull TXCloudVideoView videoView, @NonNull View overlay) {
    this.rootView = rootView;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.imageFour = imageFour;
    this.imageFive = imageFive;
    this.imageSix = imageSix;
    this.progressBar = progressBar;
    this.playRoot = playRoot;
    this.videoView = videoView;
    this.overlay = overlay;
  }

  @Override
  @NonNull
  public SmallWindowPlayRoot getRoot() {
    return rootView;
  }

  @NonNull
  public static SmallWindowPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SmallWindowPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off returns the root itself so bind can search it; attaching on
    // request happens next and needs a non-null parent.
    View root = inflater.inflate(2131493085, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SmallWindowPlayBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup in progress, so after a break it names the missing child.
    int id;
    missingId: {
      id = 2131296939;
      ImageView imageOne = ViewBindings.findChildViewById(rootView, id);
      if (imageOne == null) {
        break missingId;
      }

      id = 2131296952;
      ImageView imageTwo = ViewBindings.findChildViewById(rootView, id);
      if (imageTwo == null) {
        break missingId;
      }

      id = 2131296967;
      ImageView imageThree = ViewBindings.findChildViewById(rootView, id);
      if (imageThree == null) {
        break missingId;
      }

      id = 2131296986;
      ImageView imageFour = ViewBindings.findChildViewById(rootView, id);
      if (imageFour == null) {
        break missingId;
      }

      id = 2131296989;
      ImageView imageFive = ViewBindings.findChildViewById(rootView, id);
      if (imageFive == null) {
        break missingId;
      }

      id = 2131297022;
      ImageView imageSix = ViewBindings.findChildViewById(rootView, id);
      if (imageSix == null) {
        break missingId;
      }

      id = 2131297333;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The cast runs only after the first seven lookups succeed, so a missing earlier child
      // produces the missing-view exception before any cast failure; id is not changed here, so a
      // later failure still reports the right view.
      SmallWindowPlayRoot playRoot = (SmallWindowPlayRoot) rootView;

      id = 2131298342;
      TXCloudVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = 2131298371;
      View overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      // rootView is cast again to the same type; both casts act on one object, so rootView and
      // playRoot end up identical.
      return new SmallWindowPlayBinding((SmallWindowPlayRoot) rootView, imageOne, imageTwo,
          imageThree, imageFour, imageFive, imageSix, progressBar, playRoot, videoView, overlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
