/*
 * Data-binding holder for the list_content layout, exposing its single RecyclerView. Inflation and
 * binding go through the ViewDataBinding base with this layout id. The overloads without a
 * component argument pass DataBindingUtil's default component and otherwise behave like their
 * deprecated counterparts.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import cn.org.dalrifen.solterex.R;

public abstract class ListContentBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvList;

  /**
   * rvList is set once here to whatever view the library passes for the list, without a null
   * check.
   */
  public ListContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvList = rvList;
  }

  @NonNull
  public static ListContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the view comes back unattached and without parent-derived layout
    // params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root as attachToRoot directs and returns the
    // binding created for that tree.
    return ViewDataBinding.<ListContentBinding>inflateInternal(inflater, app.R.layout.list_content, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListContentBinding>inflateInternal(inflater, app.R.layout.list_content, null, false, component);
  }

  public static ListContentBinding bind(@NonNull View view) {
    return ListContentBinding.bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id from the view, and the cast narrows
    // the result to this type.
    return (ListContentBinding)bind(component, view, app.R.layout.list_content);
  }
}
