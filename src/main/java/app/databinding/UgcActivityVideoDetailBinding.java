/*
 * Data binding that maps only the layout root and keeps no other views. The public constructor
 * collects the root into slot 0 via mapBindings. The private constructor clears that view's tag,
 * stores the binding on the root and marks it pending. The dirty flag is the only state:
 * invalidateAll sets it and schedules a rebind, and executeBindings clears it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Concrete binding that DataBinderMapperImpl creates for ugc_activity_video_detail. Only the root is mapped: the
 * layout declares no variables, and the views its screens read are looked up by their own binding
 * class. Binding work only clears the dirty flag.
 */
public class UgcActivityVideoDetailBinding extends ViewDataBinding {
  @NonNull
  public final View rootLayout;

  /**
   * Starts with every bit set so the binding reads as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public UgcActivityVideoDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot for the root; the null include and id arguments mean no child view is collected.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
  }

  private UgcActivityVideoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields, so no observable is ever watched and onFieldChange has nothing to handle.
    super(bindingComponent, root, 0);
    this.rootLayout = (View) bindings[0];
    // The layout tag was only needed to find this class; the binding itself goes on the root.
    this.rootLayout.setTag(null);
    // Stores this binding on the root so it can be found again from the view.
    setRootTag(root);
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
      // Pending from construction until executeBindings runs, and pending again after every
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
