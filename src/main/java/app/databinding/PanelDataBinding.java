/*
 * Data-binding class for a panel layout that binds no variables. The constructor maps the inflated
 * views into a seven-slot array, passes six of them to the ImageTextBinding6 superclass and keeps
 * slot 0 as the root. The only state is mDirtyFlags, guarded by this object's lock: invalidateAll
 * sets it, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 * onFieldChange and setVariable store and observe nothing, so executeBindings never changes a
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public class PanelDataBinding extends ImageTextBinding6 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rootLayout;

    // Maps child view ids to their slots in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296941, 1);
        sViewsWithIds.put(2131298083, 2);
        sViewsWithIds.put(2131298081, 3);
        sViewsWithIds.put(2131297826, 4);
        sViewsWithIds.put(2131297820, 5);
        sViewsWithIds.put(2131296952, 6);
    }

    public PanelDataBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // 7 is the bindings array size: slot 0 for the root plus the six slots registered in
        // sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    public PanelDataBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 0 says no observable fields are tracked. Each index picks the view registered for
        // that slot in the static table, so changing a slot number there means changing the
        // matching index and cast here.
        super(bindingComponent, view, 0, (ImageView) objects[1], (ImageView) objects[6], (TextView) objects[5], (RoundTextView) objects[4], (TextView) objects[3], (TextView) objects[2]);
        // -1 has every bit set, so the binding counts as dirty from the start; invalidateAll below
        // narrows it to 1.
        this.mDirtyFlags = -1;
        ConstraintLayout constraintLayout = (ConstraintLayout) objects[0];
        this.rootLayout = constraintLayout;
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any id without storing the value, so callers see every variable as
        // accepted.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
