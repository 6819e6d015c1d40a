/*
 * Concrete binding for the dialog_new_drug_certification layout: the constructor resolves the root
 * and its four views by id and passes them to the abstract base. The layout has no variables or
 * observable fields, so dirtyFlags only records whether a rebind is pending, and executeBindings
 * just clears it.
 */
package cn.org.dalrifen.solterex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public class DialogNewDrugCertificationBindingImpl extends DialogNewDrugCertificationBinding {

    @Nullable
    private static final IncludedLayouts includedLayouts = null;
    /**
     * Maps each view id to its slot in the array from mapBindings. Slot 0 is the root, read below
     * as rootLayout, so five slots are requested.
     */
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set. invalidateAll in the constructor then sets it to 1, and it stays
     * 1 until executeBindings resets it to 0.
     */
    private long dirtyFlags = -1L;

    static {
        viewIdMap.put(R.id.ivBg, 1);
        viewIdMap.put(R.id.tvDes, 2);
        viewIdMap.put(R.id.tvCertification, 3);
        viewIdMap.put(R.id.ivClose, 4);
    }
    public DialogNewDrugCertificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }
    /**
     * This parameter shadows the static map and holds the resolved views, indexed by the slots
     * above.
     */
    private DialogNewDrugCertificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] viewIdMap) {
        super(bindingComponent, root, 0, (ImageView) viewIdMap[1], (ImageView) viewIdMap[4], (RoundTextView) viewIdMap[3], (TextView) viewIdMap[2]);
        rootLayout = (ConstraintLayout) viewIdMap[0];
        // Clears the root's plain tag; setRootTag then links the root to this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object var) {
        // No variables exist for this layout, so nothing is stored and the result does not depend
        // on variableId.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
