/*
 * Data-binding implementation for a layout with a ConstraintLayout root and four id'd children,
 * which it passes up to ImageTextBinding. It declares no variables or observed fields, so binding
 * work reduces to a dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import cn.org.dalrifen.solterex.R;

public class ContentItemBinding extends ImageTextBinding  {

  @Nullable
  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so mapBindings is
    // asked for 5 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.left_image, 1);
    sViewsWithIds.put(R.id.primary_text, 2);
    sViewsWithIds.put(R.id.secondary_text, 3);
    sViewsWithIds.put(R.id.content_frame, 4);
  }
  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public ContentItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public ContentItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, then children by slot: 4 is the content frame, 1 the left image, 2 the
    // primary text and 3 the secondary text, passed as a plain View.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[4]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // The root's tag is cleared after mapping, and setRootTag then tags the root with this
    // binding.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int localFieldId, @Nullable Object variable) {
        return true;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
