/*
 * Data binding for a layout made of a FrameLayout root and one RecyclerView. The public
 * constructor has ViewDataBinding.mapBindings collect the root into slot 0 and the rv_list view
 * into slot 1. The private constructor then passes the list to ListContentBinding and keeps the
 * root. The dirty flag is the only state: invalidateAll sets it and schedules a rebind, and
 * executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;

/**
 * Concrete binding that DataBinderMapperImpl creates for dialog_top_right_three_dot_list: the root and the list
 * (TopRightWindow fills rvList). The layout declares no variables; binding work only clears the dirty flag.
 * It is also the concrete ListContentBinding, made for list_content (TopRightPopupWindow).
 */
public class RecyclerBinding extends ListContentBinding {
  @NonNull
  public final View rootLayout;

  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slot 1 must match the bindings[1] cast in the private constructor; slot 0 is reserved for
    // the root.
    sViewsWithIds.put(R.id.rv_list, 1);
  }

  /**
   * Starts with every bit set so the binding reads as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public RecyclerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 2 is the slot count, the root plus rv_list; the null argument means the layout includes no
    // other layouts.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private RecyclerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields, so no observable is ever watched and onFieldChange has nothing to report.
    super(bindingComponent, root, 0, (RecyclerView) bindings[1]);
    this.rootLayout = (FrameLayout) bindings[0];
    // The layout tag was only needed to find this class; the binding itself goes on the root.
    this.rootLayout.setTag(null);
    // setRootTag stores this binding on the root, so DataBindingUtil can find it later from the
    // view.
    setRootTag(root);
    // Marks the binding pending and schedules the first executeBindings.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // True from construction until executeBindings runs, and true again after each
      // invalidateAll.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables; like the other bindings every id is accepted.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
