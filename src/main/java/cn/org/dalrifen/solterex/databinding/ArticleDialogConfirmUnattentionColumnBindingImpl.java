/*
 * Fills the unattention-confirm binding from an inflated tree whose root is a LinearLayout. A
 * static map gives each of the three TextView ids a slot. mapBindings fills a four-slot array,
 * with the root at slot 0, and the private constructor casts those slots into the superclass
 * fields. The layout has no variables, so mDirtyFlags only marks a pending rebind: it starts at
 * -1, invalidateAll sets it to 1, and executeBindings clears it.
 */
package cn.org.dalrifen.solterex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.solterex.R;

public class ArticleDialogConfirmUnattentionColumnBindingImpl extends ArticleDialogConfirmUnattentionColumnBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  private long mDirtyFlags = -1L;
  
  /**
   * Root of the layout; kept only here, because the base class has no field for it.
   */
  @NonNull
  private final LinearLayout mboundView0;
  
  static {
    sIncludes = null;
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // Registers slots 1 to 3 for the three text views; slot 0 is implicitly the root.
    sparseIntArray.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.tvUnattention, 2);
    sViewsWithIds.put(R.id.tvCancel, 3);
  }
  
  public ArticleDialogConfirmUnattentionColumnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots in all: the root plus the three ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  
  private ArticleDialogConfirmUnattentionColumnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass order, not slot order. tvCancel comes from bindings[3],
    // tvTitle from bindings[1] and tvUnattention from bindings[2], matching the map above.
    super(bindingComponent, root, 0, (TextView)bindings[3], (TextView)bindings[1], (TextView)bindings[2]);
    this.mboundView0 = (LinearLayout)bindings[0];
    // Clears the tag on the root LinearLayout after mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules the first binding pass.
    invalidateAll();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      boolean bool;
      // Nonzero, including the starting value of -1, means a pass is still owed.
      if (this.mDirtyFlags != 0L) {
        bool = true;
      } else {
        bool = false;
      } 
      return bool;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing to bind, so the pass only resets the flags under the lock.
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
