/*
 * Declares the data-binding type for text_triple, which holds three TextViews. Unlike the view
 * bindings beside it, it extends ViewDataBinding and leaves inflation and binding to the data
 * binding library, casting each result to this type. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import cn.org.dalrifen.solterex.R;

public abstract class TextTripleBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the three views are stored as given.
   */
  public TextTripleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  public static TextTripleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TextTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TextTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal handles parent and attachToParent itself, unlike the manual addView in the
    // view-binding classes. The cast relies on the returned binding being a TextTripleBinding.
    return ((TextTripleBinding)ViewDataBinding.inflateInternal(inflater, cn.org.dalrifen.solterex.R.layout.text_triple, parent, attachToParent, component));
  }

  @NonNull
  @Deprecated
  public static TextTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ((TextTripleBinding)ViewDataBinding.inflateInternal(inflater, cn.org.dalrifen.solterex.R.layout.text_triple, null, false, component));
  }

  public static TextTripleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TextTripleBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with the text_triple layout ID; the cast succeeds only
    // if the library returns a TextTripleBinding for this view.
    return ((TextTripleBinding)bind(component, view, cn.org.dalrifen.solterex.R.layout.text_triple));
  }
}
