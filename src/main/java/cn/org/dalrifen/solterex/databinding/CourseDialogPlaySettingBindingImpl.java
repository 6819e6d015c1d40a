/*
 * Concrete data binding for the play setting dialog that supplies the view references its abstract
 * parent declares. The static table assigns each id a slot, and mapBindings fills an eight-slot
 * array from the inflated tree, with slot 0 being the root. The constructor hands slots 1 to 7 to
 * the parent. There are no variables or observed fields, so binding work reduces to setting and
 * clearing mDirtyFlags under a lock on this.
 */
package cn.org.dalrifen.solterex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.ShSwitchView;
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundFrameLayout;

public class CourseDialogPlaySettingBindingImpl extends CourseDialogPlaySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the bindings indexes read in the private constructor. For
        // example, R.id.ssvToggle maps to 6, and bindings[6] is passed on as the ShSwitchView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v1, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.rflBg, 3);
        sViewsWithIds.put(R.id.v2, 4);
        sViewsWithIds.put(R.id.v3, 5);
        sViewsWithIds.put(R.id.ssvToggle, 6);
        sViewsWithIds.put(R.id.v4, 7);
    }
    // views
    @NonNull
    private final RoundConstraintLayout mboundView0;

    public CourseDialogPlaySettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the slot count: the root at index 0 plus the seven ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CourseDialogPlaySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RoundFrameLayout) bindings[3]
            , (ShSwitchView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[7]
            );
        this.mboundView0 = (RoundConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding in the root's tag so it can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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

    /**
     * Returns true for any variableId and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
