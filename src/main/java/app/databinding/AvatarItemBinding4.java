/*
 * Holds typed references to the views of the avatar_item layout: a LinearLayout root with an arrow
 * icon, a ShapeableImageView avatar and two text views. Both inflate overloads create the layout
 * and hand its root to bind. bind looks up each child by ID and throws if one is absent, so an
 * instance built through bind has all four child fields filled. getRoot returns the LinearLayout
 * that was passed to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.R;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarItemBinding4 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView itemInfo;

  @NonNull
  public final TextView itemTitle;

  public AvatarItemBinding4(@NonNull LinearLayout rootView, @NonNull ImageView arrowIcon,
      @NonNull ShapeableImageView avatar, @NonNull TextView itemInfo, @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.avatar = avatar;
    this.itemInfo = itemInfo;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarItemBinding4 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached to anything and takes no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarItemBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root, which is what bind needs;
    // with attach set to true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.avatar_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarItemBinding4 bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves id naming the view that
    // was missing. The order arrow_icon, avatar, item_info, item_title decides which view is
    // reported when several are absent.
    missingId: {
      id = R.id.arrow_icon;
      ImageView arrowIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.avatar;
      ShapeableImageView avatar = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.item_info;
      TextView itemInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemInfo == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AvatarItemBinding4((LinearLayout) rootView, arrowIcon, avatar, itemInfo,
          itemTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
