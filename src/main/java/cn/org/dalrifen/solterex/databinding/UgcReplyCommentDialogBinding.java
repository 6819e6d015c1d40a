/*
 * Binds the reply-comment dialog layout, exposing its title view, content container and reply text
 * as final fields. Instances come from inflate, which creates the tree from the layout resource,
 * or from bind, which attaches to an existing tree. The overloads without a component argument use
 * DataBindingUtil's default component and forward to the deprecated overloads, which let
 * ViewDataBinding create the concrete subclass.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

/**
 * Abstract: the data binding library provides the concrete class that looks up the three views and
 * passes them to the constructor.
 */
public abstract class UgcReplyCommentDialogBinding extends ViewDataBinding {
  @NonNull
  public final BaseTitleView btvTitle;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvReply;

  /**
   * Stores the three views as given; the subclass supplying them decides the local field count
   * passed to the superclass.
   */
  protected UgcReplyCommentDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BaseTitleView btvTitle, FrameLayout flContent, TextView tvReply) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btvTitle = btvTitle;
    this.flContent = flContent;
    this.tvReply = tvReply;
  }

  /**
   * attachToRoot decides whether the inflated dialog content is added to root or only uses root's
   * layout parameters.
   */
  @NonNull
  public static UgcReplyCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UgcReplyCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and subclass creation are delegated to ViewDataBinding using this dialog's layout
    // id.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ugc_reply_comment_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent or layout parameters, as a dialog that sets its own content view
   * usually needs.
   */
  @NonNull
  public static UgcReplyCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UgcReplyCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attach set to false.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ugc_reply_comment_dialog, null, false, component);
  }

  /**
   * For a view tree that already exists from this layout; it forwards with the default component.
   */
  public static UgcReplyCommentDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UgcReplyCommentDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast, so the view must come from the reply comment dialog layout for the cast
    // to match.
    return (UgcReplyCommentDialogBinding)ViewDataBinding.bind(component, view, R.layout.ugc_reply_comment_dialog);
  }
}
