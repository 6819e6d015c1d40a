/*
 * Gives typed access to a point-progress layout holding a slider image and a SeekBar. inflate adds
 * the layout's content into the given parent and binds that parent, so the parent becomes the
 * root. bind needs both ivSlider and seekBar and otherwise throws a NullPointerException naming
 * the missing id.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class PointProgressViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivSlider;

  @NonNull
  public final SeekBar seekBar;

  private PointProgressViewBinding(@NonNull View rootView, @NonNull ImageView ivSlider,
      @NonNull SeekBar seekBar) {
    this.rootView = rootView;
    this.ivSlider = ivSlider;
    this.seekBar = seekBar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PointProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused with the message "parent", because parent is both the inflation
    // target and the binding's root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.point_progress_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PointProgressViewBinding bind(@NonNull View rootView) {
    // Breaking out of the labelled block reports the last looked-up id as missing.
    int id;
    missingId: {
      id = R.id.ivSlider;
      ImageView ivSlider = ViewBindings.findChildViewById(rootView, id);
      if (ivSlider == null) {
        break missingId;
      }

      id = R.id.seekBar;
      SeekBar seekBar = ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      // rootView is kept uncast, so any container holding both ids can serve as the root.
      return new PointProgressViewBinding(rootView, ivSlider, seekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
