/*
 * Concrete binding for the dialog_ratify_date_instruction layout. The layout has one mapped view,
 * a FrameLayout root, and no variables or observed fields. The public constructor maps the view
 * and hands it to the private one. That constructor stores the frame, tags the root with this
 * binding and marks everything dirty. Until executeBindings runs, hasPendingBindings reports true,
 * and executeBindings only clears the flag because there is nothing to bind.
 */
package cn.org.dalrifen.solterex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogRatifyDateInstructionBindingImpl extends DialogRatifyDateInstructionBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  @Nullable
  private static final SparseIntArray viewsWithIds = null;

  @NonNull
  private final FrameLayout frameLayout;

  /**
   * Non-zero means a rebind is pending. The constructor resets it to 1 through invalidateAll, and
   * executeBindings sets it to 0.
   */
  private long dirtyFlags = -1L;

  public DialogRatifyDateInstructionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a one-slot array whose index 0 is the root view.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
  }

  private DialogRatifyDateInstructionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.frameLayout = (android.widget.FrameLayout) bindings[0];
    // Clears the tag on the frame after mapping. setRootTag then stores this binding on root so
    // the binding can be found from the view.
    this.frameLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // Locked on this because invalidateAll and executeBindings write dirtyFlags under the same
    // lock.
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports true for any variable id and stores nothing.
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    // Schedules executeBindings; the flag is set first so hasPendingBindings is already true when
    // the rebind is requested.
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
    // No observable fields are tracked, so a change never triggers a rebind.
    return false;
  }
}
