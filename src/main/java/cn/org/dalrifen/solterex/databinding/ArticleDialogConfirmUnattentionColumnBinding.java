/*
 * Declares the data-binding holder for the article_dialog_confirm_unattention_column layout, with
 * three TextViews filled in by its concrete subclass. The inflate and bind overloads that take no
 * component supply DataBindingUtil's default one. The others call ViewDataBinding, which inflates
 * or binds the view tree and returns the subclass registered for this layout id. That result is
 * then cast to this type.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.solterex.R;

public abstract class ArticleDialogConfirmUnattentionColumnBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUnattention;

  /**
   * The subclass passes the views already cast from its bindings array; this constructor only
   * stores them after the base setup.
   */
  protected ArticleDialogConfirmUnattentionColumnBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancel, TextView tvTitle, TextView tvUnattention) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.tvUnattention = tvUnattention;
  }

  @NonNull
  public static ArticleDialogConfirmUnattentionColumnBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleDialogConfirmUnattentionColumnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attach, then binds the result in the same call.
    return (ArticleDialogConfirmUnattentionColumnBinding)ViewDataBinding.inflateInternal(inflater, R.layout.article_dialog_confirm_unattention_column, null, false, component);
  }

  @NonNull
  public static ArticleDialogConfirmUnattentionColumnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes parent and attach flag through with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleDialogConfirmUnattentionColumnBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // The cast is valid only because this layout resource maps to a subclass of this type.
    return (ArticleDialogConfirmUnattentionColumnBinding)ViewDataBinding.inflateInternal(inflater, R.layout.article_dialog_confirm_unattention_column, root, attachToRoot, component);
  }

  public static ArticleDialogConfirmUnattentionColumnBinding bind(@NonNull View view) {
    // For views already inflated from this layout; it uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticleDialogConfirmUnattentionColumnBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes this layout resource id so the library can pick the matching binding class for the
    // view.
    return (ArticleDialogConfirmUnattentionColumnBinding)ViewDataBinding.bind(component, view, R.layout.article_dialog_confirm_unattention_column);
  }
}
