/*
 * Wraps the agora_fragment_living_video layout so its ConstraintLayout root and four child views
 * are held as typed fields. Both inflate overloads inflate the layout and hand the root to bind.
 * bind looks up each child by id in the order flVideo, ivAudio, ivVideo, tvAuthor. It builds the
 * instance only when all four are found, and otherwise throws naming the first missing id. The
 * private constructor leaves these static factories as the only way to get an instance.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class AgoraFragmentLivingVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind takes it from the root view itself rather than from an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flVideo;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final TextView tvAuthor;

  private AgoraFragmentLivingVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flVideo, @NonNull ImageView ivAudio,
      @NonNull ImageView ivVideo, @NonNull TextView tvAuthor) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flVideo = flVideo;
    this.ivAudio = ivAudio;
    this.ivVideo = ivVideo;
    this.tvAuthor = tvAuthor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgoraFragmentLivingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgoraFragmentLivingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the parent only supplies layout params. Attaching is
    // done by addView below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.agora_fragment_living_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgoraFragmentLivingVideoBinding bind(@NonNull View rootView) {
    // Leaving the missingId block reports the id of the first required view not found.
    int id;
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.flVideo;
      FrameLayout flVideo = ViewBindings.findChildViewById(rootView, id);
      if (flVideo == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      // Example: if ivAudio is absent, id still holds R.id.ivAudio when the block is left, so the
      // message names ivAudio and the flVideo already found is discarded.
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      ImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.tvAuthor;
      TextView tvAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvAuthor == null) {
        break missingId;
      }

      return new AgoraFragmentLivingVideoBinding((ConstraintLayout) rootView, clRoot, flVideo,
          ivAudio, ivVideo, tvAuthor);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
