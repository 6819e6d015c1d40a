/*
 * Data-binding class for a LinearLayout root with two ID'd children, a RecyclerView and a
 * TextView, which are handed to the ListBinding superclass. It has no variables or expressions:
 * invalidateAll sets the dirty flag and requests a rebind, executeBindings just clears it, and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerTextLayoutBinding extends ListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    @NonNull
    public final LinearLayout rootLayout;

    static {
        // views with ids that take no binding expressions
        sViewsWithIds.put(2131297495, 1);
        // The value is the slot in the array from mapBindings: slot 1 becomes the RecyclerView,
        // slot 2 the TextView and slot 0 the root, hence the count of 3 below.
        sViewsWithIds.put(2131297820, 2);
    }

    public RecyclerTextLayoutBinding(@Nullable DataBindingComponent bindingComponent,
            @NonNull View rootView) {
        this(bindingComponent, rootView, ViewDataBinding.mapBindings(bindingComponent, rootView, 3,
                sIncludes, sViewsWithIds));
    }

    public RecyclerTextLayoutBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView)
                        bindings[1], (TextView) bindings[2]);
        // -1 sets every bit until invalidateAll below replaces it with 1.
        this.mDirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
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
        // Returns true for any variableId without storing the value.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
}
