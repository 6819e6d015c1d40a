/*
 * Concrete data binding for the ugc_activity_prevideo layout. The constructor has the library walk
 * the view tree once, filling a five-slot array: slot 0 is the root ConstraintLayout and slots 1
 * to 4 are the ids listed in `sViewsWithIds`. It passes those views to the parent class. The
 * layout declares no variables or observable fields, so the dirty-flag cycle of `invalidateAll`,
 * `hasPendingBindings` and `executeBindings` only sets and clears a flag and binds no data.
 */
package cn.org.dalrifen.solterex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.solterex.R;

public class UgcActivityPrevideoBindingImpl extends UgcActivityPrevideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array from `mapBindings`; the numbers must match
        // the indices read in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txVideoView, 1);
        sViewsWithIds.put(R.id.btvTitle, 2);
        sViewsWithIds.put(R.id.ivPlay, 3);
        sViewsWithIds.put(R.id.groupPause, 4);
    }

    /**
     * Starts with every bit set so a pending rebind is reported even before `invalidateAll` runs.
     */
    private long mDirtyFlags = -1L;

    public UgcActivityPrevideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the slot count: the root plus the four ids in `sViewsWithIds`. No layouts are
        // included, so `sIncludes` is null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private UgcActivityPrevideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable fields, which is why `onFieldChange` never has
        // anything to react to.
        super(bindingComponent, root, 0
            , (cn.org.dalrifen.solterex.view.customview.BaseTitleTextView) bindings[2]
            , (androidx.constraintlayout.widget.Group) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (com.tencent.rtmp.ui.TXCloudVideoView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the data-binding layout puts on the root view, so it is not later
        // mistaken for a layout marker.
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so the library can find it again from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed; `executeBindings` clears the flags to
            // zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit 1 is enough because there are no variables to mark separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the dirty flags; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
