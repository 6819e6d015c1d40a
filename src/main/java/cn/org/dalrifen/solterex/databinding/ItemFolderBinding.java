/*
 * Holds typed references to the views of the item_folder layout: a LinearLayout root with two
 * ImageViews and two TextViews. Both inflate overloads inflate that layout and hand the new root
 * to bind. bind looks up each child by id in a fixed order and builds an instance only when all
 * four are found. Callers that already have a view inflated from this layout can call bind on it
 * directly. Each field is final and set once in the private constructor.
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

public final class ItemFolderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final TextView folderName;

  @NonNull
  public final TextView imageNum;

  @NonNull
  public final ImageView isSelected;

  private ItemFolderBinding(@NonNull LinearLayout rootView, @NonNull ImageView firstImage,
      @NonNull TextView folderName, @NonNull TextView imageNum, @NonNull ImageView isSelected) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.folderName = folderName;
    this.imageNum = imageNum;
    this.isSelected = isSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the item root itself rather than parent, which is
    // the view bind needs. parent still supplies layout params, and addView attaches the root only
    // when asked. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_folder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFolderBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // A null lookup breaks out of this block to the throw below, with id still naming the missing
    // view. Because lookups run in this order, if folder_name and image_num are both absent only
    // folder_name is reported.
    missingId: {
      id = R.id.first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.folder_name;
      TextView folderName = ViewBindings.findChildViewById(rootView, id);
      if (folderName == null) {
        break missingId;
      }

      id = R.id.image_num;
      TextView imageNum = ViewBindings.findChildViewById(rootView, id);
      if (imageNum == null) {
        break missingId;
      }

      id = R.id.is_selected;
      ImageView isSelected = ViewBindings.findChildViewById(rootView, id);
      if (isSelected == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemFolderBinding((LinearLayout) rootView, firstImage, folderName, imageNum,
          isSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
