/*
 * Declares the typed view fields of the ugc_activity_prevideo data-binding layout: a title, a
 * pause Group, a play icon and a Tencent TXCloudVideoView. The class is abstract. Its `inflate`
 * and `bind` methods hand the layout id to the data-binding library, which creates the concrete
 * implementation and fills these fields. Overloads without a component use
 * `DataBindingUtil.getDefaultComponent()`. The component-taking variants are marked deprecated.
 */
package cn.org.dalrifen.solterex.databinding;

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

public abstract class UgcActivityPrevideoBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitleTextView btvTitle;

  /**
   * A ConstraintLayout Group, so the visibility set on it also applies to the views it references.
   */
  @NonNull
  public final Group groupPause;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TXCloudVideoView txVideoView;

  /**
   * `_localFieldCount` is the number of observable fields the binding tracks; the concrete
   * subclass passes its count together with the views it looked up.
   */
  protected UgcActivityPrevideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BaseTitleTextView btvTitle, Group groupPause, ImageView ivPlay, TXCloudVideoView txVideoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btvTitle = btvTitle;
    this.groupPause = groupPause;
    this.ivPlay = ivPlay;
    this.txVideoView = txVideoView;
  }

  @NonNull
  public static UgcActivityPrevideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UgcActivityPrevideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the library picks the binding class registered for
    // this layout id.
    return ViewDataBinding.<UgcActivityPrevideoBinding>inflateInternal(inflater, R.layout.ugc_activity_prevideo, null, false, component);
  }

  @NonNull
  public static UgcActivityPrevideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UgcActivityPrevideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The library inflates the layout against `root` and returns a binding instance cast to this
    // type.
    return ViewDataBinding.<UgcActivityPrevideoBinding>inflateInternal(inflater, R.layout.ugc_activity_prevideo, root, attachToRoot, component);
  }

  public static UgcActivityPrevideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UgcActivityPrevideoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view; the layout id tells the library which implementation to
    // construct.
    return (UgcActivityPrevideoBinding)bind(component, view, R.layout.ugc_activity_prevideo);
  }
}
