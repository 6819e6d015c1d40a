/*
 * Concrete binding for the rights-rule dialog layout. mapBindings resolves the root and five
 * id-tagged views into an array, and the constructor passes them to the base class by slot. No
 * variables or observed fields are handled here: setVariable stores nothing, onFieldChange ignores
 * changes, and executeBindings only clears the dirty flag. mDirtyFlags is read and written under
 * this object's monitor and decides what hasPendingBindings reports.
 */
package cn.org.dalrifen.solterex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundLineaLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public class MeDialogMyRightsRuleBindingImpl extends MeDialogMyRightsRuleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, which is why
        // mapBindings is asked for 6 slots: one for the root plus these five views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.nsvRule, 3);
        sViewsWithIds.put(R.id.tvRule, 4);
        sViewsWithIds.put(R.id.rtvConfirm, 5);
    }
    // views
    @NonNull
    private final RoundLineaLayout rootView;
    private long mDirtyFlags = -1L;

    public MeDialogMyRightsRuleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MeDialogMyRightsRuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (cn.org.dalrifen.solterex.view.customview.round.RoundTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // The layout's root element must be a RoundLineaLayout. setRootTag then records this
        // binding on the root view, so the data-binding utilities can later find the binding from
        // that view.
        this.rootView = (RoundLineaLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        // Starts dirty, so the first binding pass runs executeBindings.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this class sets. Once set, hasPendingBindings reports true
                // until executeBindings resets it to zero.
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
            mDirtyFlags = 0;
        }
    }
}
