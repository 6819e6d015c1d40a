/*
 * Binds the activity_privacy_setting layout, whose root is a LinearLayout, to one BaseTitleView
 * and four PrivacyItemView fields. Callers get an instance from inflate, which inflates and
 * optionally attaches the layout before delegating, or from bind on an existing tree. bind checks
 * the five ids in order and throws a NullPointerException naming the first missing one, so a
 * returned binding always has every field set.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.PrivacyItemView;

public final class ActivityPrivacySettingBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleView btvPrivacy;

  @NonNull
  public final PrivacyItemView pivAlbum;

  @NonNull
  public final PrivacyItemView pivAudio;

  @NonNull
  public final PrivacyItemView pivCamera;

  @NonNull
  public final PrivacyItemView pivPos;

  /**
   * Private so that every instance comes through bind and its null checks.
   */
  private ActivityPrivacySettingBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleView btvPrivacy, @NonNull PrivacyItemView pivAlbum,
      @NonNull PrivacyItemView pivAudio, @NonNull PrivacyItemView pivCamera,
      @NonNull PrivacyItemView pivPos) {
    this.rootView = rootView;
    this.btvPrivacy = btvPrivacy;
    this.pivAlbum = pivAlbum;
    this.pivAudio = pivAudio;
    this.pivCamera = pivCamera;
    this.pivPos = pivPos;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root; attaching is then done by hand
    // only when asked, and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message below.
    int id;
    // For example, if btv_privacy and piv_album exist but piv_audio does not, the block exits with
    // id set to R.id.piv_audio and the last two ids are never looked up.
    missingId: {
      id = R.id.btv_privacy;
      BaseTitleView btvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btvPrivacy == null) {
        break missingId;
      }

      id = R.id.piv_album;
      PrivacyItemView pivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (pivAlbum == null) {
        break missingId;
      }

      id = R.id.piv_audio;
      PrivacyItemView pivAudio = ViewBindings.findChildViewById(rootView, id);
      if (pivAudio == null) {
        break missingId;
      }

      id = R.id.piv_camera;
      PrivacyItemView pivCamera = ViewBindings.findChildViewById(rootView, id);
      if (pivCamera == null) {
        break missingId;
      }

      id = R.id.piv_pos;
      PrivacyItemView pivPos = ViewBindings.findChildViewById(rootView, id);
      if (pivPos == null) {
        break missingId;
      }

      // Reached only with all five views found; the root must be a LinearLayout or this cast
      // throws ClassCastException.
      return new ActivityPrivacySettingBinding((LinearLayout) rootView, btvPrivacy, pivAlbum,
          pivAudio, pivCamera, pivPos);
    }
    // Resolves the stored id to its package:type/entry name, for instance one ending in
    // id/piv_audio, for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
