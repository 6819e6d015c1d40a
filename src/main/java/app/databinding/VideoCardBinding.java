/*
 * View binding for a ConstraintLayout card with a preview image, a RoundFrameLayout mask, three
 * TextViews and two plain anchor views. inflate loads the layout detached, adds it to parent only
 * when asked, and hands the result to bind. bind looks up the seven children by id one after
 * another and builds the binding only when all exist. The first absent child stops the search and
 * is named in a NullPointerException. The constructor lists the image first and the anchors last,
 * which differs from the field order, so arguments are matched by position.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.view.customview.round.RoundFrameLayout;

public final class VideoCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View anchorTop;

  @NonNull
  public final View anchorBottom;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RoundFrameLayout previewMask;

  @NonNull
  public final TextView previewName;

  @NonNull
  public final TextView videoBuyer;

  @NonNull
  public final TextView videoName;

  public VideoCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView previewImage,
      @NonNull RoundFrameLayout previewMask, @NonNull TextView previewName,
      @NonNull TextView videoBuyer, @NonNull TextView videoName, @NonNull View anchorTop,
      @NonNull View anchorBottom) {
    this.rootView = rootView;
    this.anchorTop = anchorTop;
    this.anchorBottom = anchorBottom;
    this.previewImage = previewImage;
    this.previewMask = previewMask;
    this.previewName = previewName;
    this.videoBuyer = videoBuyer;
    this.videoName = videoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires parent to be non-null, since addView is called on it.
    View root = inflater.inflate(2131493244, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCardBinding bind(@NonNull View rootView) {
    // id is left on the first required view that was not found
    int id;
    // Seven lookups run in fixed order, and id holds the one last tried, so after a break it names
    // the absent view. For example, if videoBuyer is absent, id is the fourth id, and videoName
    // and both anchors are never searched.
    missingId: {
      id = 2131296923;
      // Each typed lookup also casts, so a view of the wrong type throws ClassCastException
      // instead of reaching the missing-view message.
      ImageView previewImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = 2131297406;
      RoundFrameLayout previewMask = (RoundFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (previewMask == null) {
        break missingId;
      }

      id = 2131297929;
      TextView previewName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (previewName == null) {
        break missingId;
      }

      id = 2131297930;
      TextView videoBuyer = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoBuyer == null) {
        break missingId;
      }

      id = 2131297931;
      TextView videoName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (videoName == null) {
        break missingId;
      }

      id = 2131298364;
      // Anchors are accepted as any View type.
      View anchorTop = ViewBindings.findChildViewById(rootView, id);
      if (anchorTop == null) {
        break missingId;
      }

      id = 2131298365;
      View anchorBottom = ViewBindings.findChildViewById(rootView, id);
      if (anchorBottom == null) {
        break missingId;
      }

      // The root cast happens only after every child is found.
      return new VideoCardBinding((ConstraintLayout) rootView, previewImage, previewMask,
          previewName, videoBuyer, videoName, anchorTop, anchorBottom);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
