/*
 * Gives typed access to the svga_banner layout: a ConstraintLayout root holding an icon ImageView,
 * an SVGAImageView from the SVGA player library, a badge ImageView and a label TextView. Both
 * inflate overloads end in bind, which finds the four children by id in order and throws a
 * NullPointerException naming the first one not found.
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

import cn.org.dalrifen.solterex.R;

import com.opensource.svgaplayer.SVGAImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SvgaBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final SVGAImageView svgaImage;

  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final TextView labelText;

  public SvgaBannerBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView iconImage,
      @NonNull SVGAImageView svgaImage, @NonNull ImageView badgeImage,
      @NonNull TextView labelText) {
    this.rootLayout = rootLayout;
    this.iconImage = iconImage;
    this.svgaImage = svgaImage;
    this.badgeImage = badgeImage;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static SvgaBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SvgaBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, so the banner's own root is returned; addView attaches it
    // on request and throws if parent is null.
    View root = inflater.inflate(R.layout.svga_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvgaBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.svga_image;
      // A view under svga_image that is not an SVGAImageView fails with ClassCastException here
      // rather than being reported as missing.
      SVGAImageView svgaImage = ViewBindings.findChildViewById(rootView, id);
      if (svgaImage == null) {
        break missingId;
      }

      // The badgeImage field is read from banner_badge_image, so its id differs from its name.
      id = R.id.banner_badge_image;
      ImageView badgeImage = ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = R.id.label_text;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new SvgaBannerBinding((ConstraintLayout) rootView, iconImage, svgaImage, badgeImage,
          labelText);
    }
    // id holds the lookup that failed, so the message names that child, for example label_text
    // when only the label is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
