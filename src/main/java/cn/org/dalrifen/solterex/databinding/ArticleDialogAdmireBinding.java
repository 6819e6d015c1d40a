/*
 * Declares the data-binding holder for the article_dialog_admire layout: sixteen public view
 * references that the concrete subclass fills in. The static inflate and bind overloads route
 * through ViewDataBinding and DataBindingUtil. Those library calls choose the subclass for this
 * layout resource and cast the result back to this type. Overloads without a component argument
 * substitute DataBindingUtil.getDefaultComponent(). The overloads that take the component
 * explicitly are marked deprecated.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.CircleImageView;

public abstract class ArticleDialogAdmireBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvAdmire;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvAdmire;

  @NonNull
  public final TextView tvAdmireNotice;

  @NonNull
  public final TextView tvAuthorName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalYimi;

  @NonNull
  public final TextView tvYimi;

  @NonNull
  public final TextView tvYimiIll;

  @NonNull
  public final View view1;

  /**
   * Hands the component, root and local field count to ViewDataBinding, then stores each view
   * reference. The subclass decides which inflated view goes into which parameter.
   */
  protected ArticleDialogAdmireBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CircleImageView civAvatar, ConstraintLayout constraintLayout, ImageView ivClose,
      RecyclerView rvAdmire, TextView tv1, TextView tv2, TextView tv3, TextView tv4,
      TextView tvAdmire, TextView tvAdmireNotice, TextView tvAuthorName, TextView tvTitle,
      TextView tvTotalYimi, TextView tvYimi, TextView tvYimiIll, View view1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.civAvatar = civAvatar;
    this.constraintLayout = constraintLayout;
    this.ivClose = ivClose;
    this.rvAdmire = rvAdmire;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvAdmire = tvAdmire;
    this.tvAdmireNotice = tvAdmireNotice;
    this.tvAuthorName = tvAuthorName;
    this.tvTitle = tvTitle;
    this.tvTotalYimi = tvTotalYimi;
    this.tvYimi = tvYimi;
    this.tvYimiIll = tvYimiIll;
    this.view1 = view1;
  }

  @NonNull
  public static ArticleDialogAdmireBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the process-wide default binding component to the deprecated overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleDialogAdmireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the root gets no layout params from a container.
    return (ArticleDialogAdmireBinding)ViewDataBinding.inflateInternal(inflater, R.layout.article_dialog_admire, null, false, component);
  }

  @NonNull
  public static ArticleDialogAdmireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the two-argument form, but passes parent and attach flag through, and uses the
    // default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleDialogAdmireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates the layout and binds it in one step; the cast holds
    // only because this layout id maps to a subclass of this type.
    return (ArticleDialogAdmireBinding)ViewDataBinding.inflateInternal(inflater, R.layout.article_dialog_admire, root, attachToRoot, component);
  }

  public static ArticleDialogAdmireBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ArticleDialogAdmireBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout resource id so the library can choose the binding class for that layout.
    // It then casts the result to this type.
    return (ArticleDialogAdmireBinding)ViewDataBinding.bind(component, view, R.layout.article_dialog_admire);
  }
}
