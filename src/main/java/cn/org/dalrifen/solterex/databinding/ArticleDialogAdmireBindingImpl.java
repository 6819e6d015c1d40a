/*
 * Fills the admire-dialog binding from an inflated view tree and tracks whether a rebind is
 * pending. A static SparseIntArray maps each view id to a slot. mapBindings walks the tree into an
 * array of that size, and the private constructor casts each slot into the matching superclass
 * field. The layout binds no variables and observes no fields, so mDirtyFlags serves only as a
 * pending-rebind marker. invalidateAll sets the flag, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package cn.org.dalrifen.solterex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.CircleImageView;

public class ArticleDialogAdmireBindingImpl extends ArticleDialogAdmireBinding {
  /**
   * Null because this layout includes no other layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  
  /**
   * Maps view ids to indexes in the bindings array; slot 0 is kept for the root.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  
  /**
   * Starts at -1, so it is nonzero until the first executeBindings.
   */
  private long mDirtyFlags = -1L;
  
  static {
    sIncludes = null;
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    sparseIntArray.put(R.id.view1, 1);
    sViewsWithIds.put(R.id.ivClose, 2);
    sViewsWithIds.put(R.id.civAvatar, 3);
    sViewsWithIds.put(R.id.tvAuthorName, 4);
    sViewsWithIds.put(R.id.tvTitle, 5);
    sViewsWithIds.put(R.id.rvAdmire, 6);
    sViewsWithIds.put(R.id.tv1, 7);
    sViewsWithIds.put(R.id.tvYimi, 8);
    sViewsWithIds.put(R.id.tv3, 9);
    sViewsWithIds.put(R.id.tvTotalYimi, 10);
    sViewsWithIds.put(R.id.tv4, 11);
    sViewsWithIds.put(R.id.tvYimiIll, 12);
    sViewsWithIds.put(R.id.tvAdmire, 13);
    sViewsWithIds.put(R.id.tv2, 14);
    sViewsWithIds.put(R.id.tvAdmireNotice, 15);
  }
  
  public ArticleDialogAdmireBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Sixteen slots: the root at 0 plus the fifteen ids registered above, which use indexes 1 to
    // 15.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  
  private ArticleDialogAdmireBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast uses the slot registered for that id. For example, R.id.civAvatar was put at 3, so
    // bindings[3] becomes civAvatar, and the root ConstraintLayout at bindings[0] becomes
    // constraintLayout.
    super(bindingComponent, root, 0, (CircleImageView)bindings[3], (ConstraintLayout)bindings[0], (ImageView)bindings[2], (RecyclerView)bindings[6], (TextView)bindings[7], (TextView)bindings[14], (TextView)bindings[9], (TextView)bindings[11], (TextView)bindings[13], (TextView)bindings[15], (TextView)bindings[4], (TextView)bindings[5], (TextView)bindings[10], (TextView)bindings[8], (TextView)bindings[12], (View)bindings[1]);
    // Clears the tag on the root layout after mapping, so the view no longer carries the layout
    // tag.
    this.constraintLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules the first binding pass.
    invalidateAll();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so a field change never triggers a rebind.
    return false;
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      boolean bool;
      // Any nonzero flag value, including the initial -1, counts as pending.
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
      // Sets a single dirty bit; requestRebind is called outside the lock.
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  protected void executeBindings() {
    synchronized (this) {
      // No expressions to evaluate, so a pass only clears the dirty flags.
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }
}
