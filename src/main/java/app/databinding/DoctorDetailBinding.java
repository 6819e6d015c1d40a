/*
 * Data-binding class that wraps an inflated view tree. The static id table tells
 * ViewDataBinding.mapBindings which child ids to collect into a 13-slot array. The constructor
 * casts those slots to their widget types, hands them to the FragmentRefreshBinding superclass,
 * and keeps slot 0 as the root layout. No binding variables are declared, so the dirty-flag
 * methods only track whether a rebind was requested, and executeBindings writes nothing to the
 * views. Each read or write of dirtyFlags in these methods synchronizes on this instance.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.svga.view.CommonRefreshHeader;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DoctorDetailBinding extends FragmentRefreshBinding {
    
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    
    static {
        // No included layouts, so mapBindings gets null for the includes argument.
        sIncludes = null;
        // Maps each child view id to its slot in the bindings array. Slots 1 to 12 are taken here,
        // and the constructor reads slot 0 as the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297772, 1);
        sViewsWithIds.put(2131297837, 2);
        sViewsWithIds.put(2131297951, 3);
        sViewsWithIds.put(2131297936, 4);
        sViewsWithIds.put(2131296953, 5);
        sViewsWithIds.put(2131296675, 6);
        sViewsWithIds.put(2131297641, 7);
        sViewsWithIds.put(2131296542, 8);
        sViewsWithIds.put(2131297474, 9);
        sViewsWithIds.put(2131296458, 10);
        sViewsWithIds.put(2131298432, 11);
        sViewsWithIds.put(2131297453, 12);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public DoctorDetailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot in sViewsWithIds, which leaves room for slot 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public DoctorDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
         Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, slot 10 goes first as the ClassicsFooter and slot 1 comes eighth as a TextView.
        // If the layout puts another widget type at an id, its cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (ClassicsFooter) bindings[10]
            , (CommonRefreshHeader) bindings[8]
            , (FrameLayout) bindings[6]
            , (ImageView) bindings[5]
            , (RoundTextView) bindings[12]
            , (RecyclerView) bindings[9]
            , (SmartRefreshLayout) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[11]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag the layout set on this view; setRootTag then stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // initialize invalidate flag
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets to zero without touching any view, since nothing is bound. hasPendingBindings
            // then returns false until invalidateAll runs again.
            dirtyFlags = 0x0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-ones starting value with a single bit, then requestRebind asks for
            // executeBindings to run.
            this.dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones value the field holds
            // before the constructor calls invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId , @Nullable Object variable) {
        // No variable ids are declared, so the value is not stored and every id gets true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change triggers a rebind.
        return false;
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
