/*
 * Data-binding class for a layout whose only mapped view is its FrameLayout root, with no
 * variables and no expressions. The constructor maps the root, then invalidateAll marks it dirty
 * and requests a rebind; executeBindings only clears the dirty flag, which hasPendingBindings
 * reads.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FrameLayoutBinding2 extends PlainDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit set of pending work: -1 at construction, 1 after invalidateAll, 0 after executeBindings;
     * read and written under this object's lock.
     */
    public long mDirtyFlags;

    @NonNull
    public final FrameLayout rootLayout;

    public FrameLayoutBinding2(@Nullable DataBindingComponent bindingComponent,
            @NonNull View rootView) {
        // Maps into an array of length 1 with the root at index 0, since neither includes nor
        // extra view IDs are given.
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 1,
                sIncludes, sViewsWithIds));
    }

    public FrameLayoutBinding2(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object value, int valueIndex) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId,
            @Nullable Object variable) {
        // Returns true for every variableId and stores nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
