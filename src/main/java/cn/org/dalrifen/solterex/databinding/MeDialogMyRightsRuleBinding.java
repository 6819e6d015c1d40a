/*
 * Declares the typed view fields for the me_dialog_my_rights_rule layout on top of
 * ViewDataBinding, and offers static bind and inflate entry points. Each entry point goes through
 * ViewDataBinding.bind or inflateInternal with this layout id, and the object returned is cast to
 * this abstract type. The overloads that take no component argument fill in
 * DataBindingUtil.getDefaultComponent().
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public abstract class MeDialogMyRightsRuleBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final NestedScrollView nsvRule;

  @NonNull
  public final RoundTextView rtvConfirm;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass the views already resolved from the layout. _localFieldCount is handed
   * unchanged to the ViewDataBinding constructor.
   */
  protected MeDialogMyRightsRuleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, NestedScrollView nsvRule, RoundTextView rtvConfirm, TextView tvRule,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.nsvRule = nsvRule;
    this.rtvConfirm = rtvConfirm;
    this.tvRule = tvRule;
    this.tvTitle = tvTitle;
  }

  public static MeDialogMyRightsRuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeDialogMyRightsRuleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a me_dialog_my_rights_rule tree. The layout id is
    // passed so the data-binding lookup can produce the binding that matches it.
    return (MeDialogMyRightsRuleBinding)ViewDataBinding.bind(component, view, R.layout.me_dialog_my_rights_rule);
  }

  @NonNull
  public static MeDialogMyRightsRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeDialogMyRightsRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeDialogMyRightsRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (MeDialogMyRightsRuleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.me_dialog_my_rights_rule, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MeDialogMyRightsRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is not attached and its root layout params are
    // not resolved against a parent.
    return (MeDialogMyRightsRuleBinding)ViewDataBinding.inflateInternal(inflater, R.layout.me_dialog_my_rights_rule, null, false, component);
  }
}
