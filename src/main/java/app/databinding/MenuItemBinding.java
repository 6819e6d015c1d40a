package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Data-binding class for a layout whose four id-bearing views are passed to the base class by the
 * slot numbers set up below.
 */
public class MenuItemBinding extends MenuItemBaseBinding {
    @Nullable
    public static final androidx.databinding.r_2.i_2 sIncludes =
            null;

    @Nullable
    public static final SparseIntArray sViewsWithIds =
            new SparseIntArray();

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is the root, so the array
        // passed through p0 has 5 entries.
        sViewsWithIds.put(2131296941, 1);
        sViewsWithIds.put(2131297875, 2);
        sViewsWithIds.put(2131297826, 3);
        sViewsWithIds.put(2131296952, 4);
    }

    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public MenuItemBinding(
    @Nullable androidx.databinding.f_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.r_2.p0(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public MenuItemBinding(androidx.databinding.f_2 bindingComponent, View root,
    Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (cn.org.dalrifen.solterex.view.customview.round.RoundTextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 is the root layout; its tag is cleared after the binder has read it.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        T0(root);
        m0();
    }

    @Override
    public void m0() {
        synchronized(this) {
                // Setting the single dirty bit makes the next pass treat everything as changed.
                mDirtyFlags = 0x1L;
        }
        F0();
    }

    @Override
    public boolean k0() {
        synchronized(this) {
            // Any set bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean q1(int variableId, @Nullable Object variable) {
        // Returns true for any variable id.
        return true;
    }

    @Override
    public void v() {
        // Clears all dirty bits under the same lock used when they are set.
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean r0(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
