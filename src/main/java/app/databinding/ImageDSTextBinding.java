/*
 * Attaches the image_ds_text layout's views directly into a caller-supplied container and binds
 * two images, a DSTextView and a divider from it. inflateInto inflates into parent and then runs
 * bind on parent itself, so the binding's root is the container. bind resolves the four children
 * by id in order and throws a NullPointerException naming the first one that comes back null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import app.databinding.ViewFinder;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

/** ImageDSTextBinding bindings for {@code image_ds_text}. */
public final class ImageDSTextBinding implements ViewBinding {
  /**
   * Holds whatever view bind received; after inflateInto this is the caller's parent, kept uncast
   * as a plain View.
   */
  @NonNull public final View rootView;

  /** {@code first_image}. */
  @NonNull public final ImageView firstImage;

  /** {@code second_image}. */
  @NonNull public final ImageView secondImage;

  /** {@code text_view}. */
  @NonNull public final DSTextView textView;

  /** {@code image_divider}. */
  @NonNull public final View dividerView;

  public ImageDSTextBinding(@NonNull View rootView, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull DSTextView textView, @NonNull View dividerView) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.textView = textView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageDSTextBinding inflateInto(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because it is both the attach target and the view the binding is built
    // from.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to parent, since parent is non-null here.
    inflater.inflate(R.layout.image_ds_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ImageDSTextBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_image;
      ImageView firstImage = ViewFinder.findRequiredView(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = ViewFinder.findRequiredView(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.text_view;
      DSTextView textView = ViewFinder.findRequiredView(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.image_divider;
      View dividerView = ViewFinder.findRequiredView(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      return new ImageDSTextBinding(rootView, firstImage, secondImage, textView, dividerView);
    }
    // id holds the lookup that failed, for example R.id.text_view when both images resolved but
    // the DSTextView did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
