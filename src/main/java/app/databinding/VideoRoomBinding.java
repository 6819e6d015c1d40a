/*
 * Declares the abstract data-binding type for a video room layout with a title view, a constraint
 * Group, an image and a video view. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with the video_room layout ID. Both bind overloads end in ViewDataBinding.bind, and
 * DataBindingUtil's default component is used when none is given. The object returned is the
 * concrete subclass that the data binding library creates for this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Data binding for the `video_room` layout.
 */
public abstract class VideoRoomBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitleTextView titleView;

  /**
   * A constraint Group sets the visibility of the views it references together; it does not
   * contain them.
   */
  @NonNull
  public final Group group;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TXCloudVideoView videoView;

  public VideoRoomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleTextView titleView, Group group, ImageView imageView, TXCloudVideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.group = group;
    this.imageView = imageView;
    this.videoView = videoView;
  }

  @NonNull
  public static VideoRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default binding component so callers need not pass one; the deprecated overloads
    // below take it explicitly.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VideoRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VideoRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<VideoRoomBinding>inflateInternal(inflater, R.layout.video_room, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static VideoRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VideoRoomBinding>inflateInternal(inflater, R.layout.video_room, null, false, component);
  }

  public static VideoRoomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoRoomBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the result is cast to this class.
    return (VideoRoomBinding)bind(component, view, R.layout.video_room);
  }
}
