/*
 * A data-binding class for a ConstraintLayout-rooted layout with four child views, handed to the
 * superclass in fixed slot positions. Construction maps the view tree into an array, passes slots
 * 1 to 4 to the superclass, keeps slot 0 as rootLayout, registers the root and marks everything
 * dirty. Because no variables or observable fields exist, a rebind pass only clears the dirty
 * flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import cn.org.dalrifen.solterex.databinding.DialogNewDrugCertificationBinding;

public class MenuItemBinding extends DialogNewDrugCertificationBinding {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Maps each view id to its slot in the array built by mapBindings; slots 1 to 4 are taken here
     * and slot 0 is left for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        sViewsWithIds.put(2131296941, 1);
        sViewsWithIds.put(2131297875, 2);
        sViewsWithIds.put(2131297826, 3);
        sViewsWithIds.put(2131296952, 4);
    }

    /**
     * Nonzero means a rebind is pending; invalidateAll sets it to 1 and executeBindings resets it
     * to 0.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public MenuItemBinding(
    @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover the root in slot 0 plus the four ids registered above.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public MenuItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
    Object[] bindings) {
        // Slots are passed to the superclass in the order 1, 4, 3, 2, so the argument order
        // follows the superclass constructor and not the numbering in sViewsWithIds.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (cn.org.dalrifen.solterex.view.customview.round.RoundTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tag on the root layout is cleared after mapping, leaving it free for other use.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Called last, so the first pending rebind is scheduled only after every field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flag writes and reads share this object's lock, so hasPendingBindings sees a value that
        // invalidateAll or executeBindings fully wrote.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
