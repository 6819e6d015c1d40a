/*
 * Data-binding class for a settings layout with a RoundConstraintLayout root, passing seven child
 * views up to CourseDialogPlaySettingBinding. mapBindings walks the root once and fills an
 * eight-slot array, and the second constructor hands the slots to the superclass and reads slot 0
 * as the root. Binding state is one dirtyFlags word guarded by the instance lock: invalidateAll
 * sets it and requests a rebind, executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.view.customview.ShSwitchView;
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundFrameLayout;
import cn.org.dalrifen.solterex.databinding.CourseDialogPlaySettingBinding;

public class SwitchSettingsBinding extends CourseDialogPlaySettingBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts bindingComponent = null;

    @Nullable
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    /**
     * Starts at -1 so every bit reads as dirty until the first executeBindings; invalidateAll
     * narrows it to 1.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final RoundConstraintLayout rootLayout;

    // Child view ids mapped to their slots in the bindings array.
    static {
        viewIdMap.put(2131298364, 1);
        viewIdMap.put(2131296952, 2);
        viewIdMap.put(2131297406, 3);
        viewIdMap.put(2131298365, 4);
        viewIdMap.put(2131298366, 5);
        viewIdMap.put(2131297650, 6);
        viewIdMap.put(2131298367, 7);
    }

    public SwitchSettingsBinding(@Nullable androidx.databinding.DataBindingComponent component, @NonNull View root) {
        // 8 is the size of the bindings array: the root slot plus the seven mapped child slots.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 8, bindingComponent, viewIdMap));
    }

    public SwitchSettingsBinding(androidx.databinding.DataBindingComponent component, View root, Object[] viewIdMapBinding) {
        // The superclass receives slots out of numeric order (2, 3, 6, 1, 4, 5, 7). Slot numbers
        // come from viewIdMap, so changing a mapping there changes which view lands in which
        // parameter.
        super(component, root, 0, (ImageView) viewIdMapBinding[2], (RoundFrameLayout) viewIdMapBinding[3], (ShSwitchView) viewIdMapBinding[6], (TextView) viewIdMapBinding[1], (TextView) viewIdMapBinding[4], (TextView) viewIdMapBinding[5], (View) viewIdMapBinding[7]);
        this.rootLayout = (RoundConstraintLayout) viewIdMapBinding[0];
        // The root's layout tag has served mapBindings and is cleared; setRootTag then records
        // this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so executing only clears the dirty flags.
            dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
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

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}
