package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Data-binding class with no variables; it only holds three text views and a LinearLayout root.
 */
public class DualTextDataBinding extends TextTripleBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;

    // View ids mapped to their index in the bindings array
    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // The index of each id is its slot in the bindings array; slot 0 is the root, so the array
        // size passed below is 4.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(2131298083, 1);
        viewIdMap.put(2131298099, 2);
        viewIdMap.put(2131297820, 3);
    }

    public DualTextDataBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps views once from the root into the four-slot array used by the other constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }

    public DualTextDataBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 3, 1, 2 are passed in that order to the superclass; reordering assigns text views
        // to the wrong fields.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Starts at -1 so every bit is dirty before the first pass; invalidateAll then sets it to 1.
     */
    public long dirtyFlags = -1L;

    @Override
    public boolean setVariable(
            int variableId
            , @Nullable Object value) {
        // Accepts every variable id and ignores the value, as there are no variables to store.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(
            int sourceId
            , Object observable
            , int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flags under the same lock that invalidateAll and executeBindings write them with.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @NonNull
    public final LinearLayout rootLayout;
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing to 0 makes hasPendingBindings report nothing pending until invalidateAll runs again.
            this.dirtyFlags = 0;
        }
    }
}
