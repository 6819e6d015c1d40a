/*
 * Binds the activity header of the UGC tag list: a ConstraintLayout with an award image, a top
 * poster image, an activity-state text and an SVGAImageView from the SVGA player library. inflate
 * builds the layout, optionally adds it to a parent and passes it to bind. bind looks up the four
 * children in order and throws on the first missing id.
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

import com.opensource.svgaplayer.SVGAImageView;

public final class LayoutUgcTagListHeaderActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAcceptAward;

  /**
   * Unlike the other image fields this is an SVGAImageView, and its lookup below is typed to that
   * class.
   */
  @NonNull
  public final SVGAImageView ivState;

  @NonNull
  public final ImageView ivTopPoster;

  @NonNull
  public final TextView tvActivityState;

  private LayoutUgcTagListHeaderActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAcceptAward, @NonNull SVGAImageView ivState,
      @NonNull ImageView ivTopPoster, @NonNull TextView tvActivityState) {
    this.rootView = rootView;
    this.ivAcceptAward = ivAcceptAward;
    this.ivState = ivState;
    this.ivTopPoster = ivTopPoster;
    this.tvActivityState = tvActivityState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUgcTagListHeaderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUgcTagListHeaderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and is attached only through addView, so the parent
    // supplies layout params even when attachToParent is false.
    View root = inflater.inflate(R.layout.layout_ugc_tag_list_header_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUgcTagListHeaderActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view, which is then reported below.
    int id;
    missingId: {
      // Lookups run iv_accept_award, iv_state, iv_top_poster, tv_activity_state. If only
      // iv_top_poster is absent, for example, id holds that value at the break and the message
      // names it.
      id = R.id.iv_accept_award;
      ImageView ivAcceptAward = ViewBindings.findChildViewById(rootView, id);
      if (ivAcceptAward == null) {
        break missingId;
      }

      id = R.id.iv_state;
      SVGAImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = R.id.iv_top_poster;
      ImageView ivTopPoster = ViewBindings.findChildViewById(rootView, id);
      if (ivTopPoster == null) {
        break missingId;
      }

      id = R.id.tv_activity_state;
      TextView tvActivityState = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityState == null) {
        break missingId;
      }

      // All four children exist at this point, but the root must still be a ConstraintLayout for
      // the cast to succeed.
      return new LayoutUgcTagListHeaderActivityBinding((ConstraintLayout) rootView, ivAcceptAward,
          ivState, ivTopPoster, tvActivityState);
    }
    // getResourceName resolves the remembered id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
