/*
 * A concrete data binding for a layout with no bound variables: it passes seven views to the
 * RoundTextBinding constructor and tracks only whether a rebind is pending. The first constructor
 * lets ViewDataBinding.mapBindings fill a seven-slot array, with sViewsWithIds placing six view
 * ids into slots 1 to 6. It then hands the array to the second constructor, which casts each slot
 * to its view type. executeBindings has nothing to apply, so it only clears the dirty flags, while
 * invalidateAll sets them and asks the library to rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public class ViewBindingImpl extends RoundTextBinding  {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Each entry maps a view id to its slot in boundFields. The static block fills it once, when
     * the class loads.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // -1 marks everything dirty until the first binding pass
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(2131296496, 1);
        sViewsWithIds.put(2131298364, 2);
        sViewsWithIds.put(2131297106, 3);
        sViewsWithIds.put(2131298267, 4);
        sViewsWithIds.put(2131298284, 5);
        sViewsWithIds.put(2131298144, 6);
    }

    public ViewBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // 7 is the size of boundFields: slots 1 to 6 come from sViewsWithIds, plus slot 0, which
        // the table does not cover.
        this(bindings, root, ViewDataBinding.mapBindings(bindings, root, 7, sIncludes, sViewsWithIds));
    }
    public ViewBindingImpl(DataBindingComponent bindings, View root, Object[] boundFields) {
        // Slots are passed in a different order from their indexes: slot 1 goes first as the
        // ConstraintLayout and slot 0 second as the FrameLayout. Each cast throws
        // ClassCastException if the view in that slot has another type.
        super(bindings, root, 0
            , (ConstraintLayout) boundFields[1]
            , (FrameLayout) boundFields[0]
            , (ImageView) boundFields[3]
            , (RoundTextView) boundFields[6]
            , (TextView) boundFields[4]
            , (TextView) boundFields[5]
            , (ImageView) boundFields[2]
            );
        this.frame.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so a binding pass is scheduled right after
        // construction.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Locking on this keeps reads and writes of mDirtyFlags consistent across threads.
        synchronized(this) {
            // There are no variables or expressions to apply, so a pass only clears the flags.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value reports pending work, including 1 after invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the lock, after the flag is set.
        requestRebind();
    }

    @Override
    public boolean setVariable(int localFieldId, @Nullable Object variable) {
        // Returns true for every localFieldId and does nothing with variable.
        return true;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks the binding dirty.
        return false;
    }
}
