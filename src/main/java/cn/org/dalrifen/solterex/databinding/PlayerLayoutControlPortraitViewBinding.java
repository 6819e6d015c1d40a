/*
 * Binds the portrait control bar. inflate places the layout's views into the given parent, and
 * bind then finds seven plain widgets beneath it, none of them wrapped by another binding. The
 * seek bar, two image views, three text views and a background view are kept as final fields for
 * callers to update; the class holds no other state. Each lookup is typed by its local variable,
 * so a view of a different class under an id fails with a cast error rather than the missing-view
 * message.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class PlayerLayoutControlPortraitViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SeekBar barProgress;

  @NonNull
  public final ImageView imgFullscreen;

  @NonNull
  public final ImageView imgPlay;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTimeCurrent;

  @NonNull
  public final TextView tvTimeTotal;

  @NonNull
  public final View viewBg;

  private PlayerLayoutControlPortraitViewBinding(@NonNull View rootView,
      @NonNull SeekBar barProgress, @NonNull ImageView imgFullscreen, @NonNull ImageView imgPlay,
      @NonNull TextView tvSpeed, @NonNull TextView tvTimeCurrent, @NonNull TextView tvTimeTotal,
      @NonNull View viewBg) {
    this.rootView = rootView;
    this.barProgress = barProgress;
    this.imgFullscreen = imgFullscreen;
    this.imgPlay = imgPlay;
    this.tvSpeed = tvSpeed;
    this.tvTimeCurrent = tvTimeCurrent;
    this.tvTimeTotal = tvTimeTotal;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerLayoutControlPortraitViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at run time, so a null parent is caught here by name.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Adds the content to parent, which is then the root passed to bind.
    inflater.inflate(R.layout.player_layout_control_portrait_view, parent);
    return bind(parent);
  }

  @NonNull
  public static PlayerLayoutControlPortraitViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id to the exception below.
    int id;
    missingId: {
      id = R.id.bar_progress;
      // The first lookup; if bar_progress is absent, nothing further is searched and the message
      // names it.
      SeekBar barProgress = ViewBindings.findChildViewById(rootView, id);
      if (barProgress == null) {
        break missingId;
      }

      id = R.id.img_fullscreen;
      ImageView imgFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (imgFullscreen == null) {
        break missingId;
      }

      id = R.id.img_play;
      ImageView imgPlay = ViewBindings.findChildViewById(rootView, id);
      if (imgPlay == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_time_current;
      TextView tvTimeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeCurrent == null) {
        break missingId;
      }

      id = R.id.tv_time_total;
      TextView tvTimeTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeTotal == null) {
        break missingId;
      }

      id = R.id.viewBg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // All seven children are passed in field order, with rootView being the parent from inflate
      // or whatever view bind received.
      return new PlayerLayoutControlPortraitViewBinding(rootView, barProgress, imgFullscreen,
          imgPlay, tvSpeed, tvTimeCurrent, tvTimeTotal, viewBg);
    }
    // The ids use underscores while the fields use camel case, so if tv_speed is missing the
    // message ends in :id/tv_speed, not tvSpeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
