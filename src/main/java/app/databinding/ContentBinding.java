/*
 * Holds typed references to the views of one data binding layout and offers static ways to get
 * them, by inflating that layout or by binding a view tree that already exists. The class is
 * abstract, so what inflateInternal and ViewDataBinding.bind return, and what is cast here, is an
 * instance of some concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public abstract class ContentBinding extends androidx.databinding.ViewDataBinding {
  /**
   * A binding for a nested layout rather than a view, so that layout's own views are reached
   * through this object.
   */
  @NonNull
  public final ProgressLayoutBinding includedLayout;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text6;

  @NonNull
  public final RoundTextView roundText;

  @NonNull
  public final TextView text7;

  @NonNull
  public final TextView text8;

  @NonNull
  public final TextView text9;

  @NonNull
  public final TextView text10;

  @NonNull
  public final TextView text11;

  @NonNull
  public final TextView text12;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressLayoutBinding includedLayout, TextView text1, TextView text2, TextView text3,
      TextView text4, TextView text5, TextView text6, RoundTextView roundText, TextView text7,
      TextView text8, TextView text9, TextView text10, TextView text11, TextView text12,
      View divider1, View divider2) {
    // The binding component and local field count go to ViewDataBinding unchanged; the views after
    // them are stored as given, in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.roundText = roundText;
    this.text7 = text7;
    this.text8 = text8;
    this.text9 = text9;
    this.text10 = text10;
    this.text11 = text11;
    this.text12 = text12;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated overload that takes a component, using DataBindingUtil's default
    // component, which leads to inflating with no parent and no attach.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here also appears in the other inflate and in bind; all three must agree for
    // each path to give a binding for the same layout.
    return ((ContentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131493115, root, attachToRoot, component));
  }

  @Deprecated
  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ((ContentBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131493115, null, false, component));
  }

  public static ContentBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentBinding bind(@NonNull View view, @Nullable Object component) {
    return ((ContentBinding)androidx.databinding.ViewDataBinding.bind(component, view, 2131493115));
  }
}
