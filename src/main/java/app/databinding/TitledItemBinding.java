/*
 * Maps a layout's views into an Object array through mapBindings, passes four of them to
 * TextTripleBinding2 and keeps the ConstraintLayout root as tag0. No fields are observed, so
 * executeBindings only clears dirtyFlags. invalidateAll marks the binding dirty and requests a
 * rebind, and hasPendingBindings reports whether dirtyFlags is non-zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitledItemBinding extends TextTripleBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each put assigns a view id to a slot in the array that mapBindings builds. Slots run
        // from 1 to 4 and slot 0 holds the root, which is why the constructor asks for size 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put( 2131297793 , 1 );
        sViewsWithIds.put( 2131298109 , 2 );
        sViewsWithIds.put( 2131298364 , 3 );
        sViewsWithIds.put( 2131297820 , 4 );
    }
    // views
    @NonNull
    public final ConstraintLayout tag0; // root

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L ;
        }
    }

    /**
     * This initializer runs after the super constructor returns, so the -1 is replaced when
     * invalidateAll sets 1 at the end of the constructor.
     */
    public long  dirtyFlags  = -1L;

    public TitledItemBinding(
            @Nullable DataBindingComponent bindingComponent, @NonNull View root)
    {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes,
                sViewsWithIds));
    }
    public TitledItemBinding(
            DataBindingComponent bindingComponent, View root,Object[] p_res_data   )
    {
        // The slots reach the superclass in the order 1, 4, 2, 3, with slot 3 typed as a plain
        // View. The local field count is 0, which matches onFieldChange always returning false.
        super(bindingComponent, root,  0 , ( TextView ) p_res_data[1] , ( TextView ) p_res_data[4] , ( TextView ) p_res_data[2] , ( View ) p_res_data[3] );

        this.tag0 = ((ConstraintLayout) p_res_data[0]) ;
        this.tag0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean onFieldChange(int localFieldId , Object object , int fieldId ) {
        return false ;
    }

    @Override
    public boolean setVariable(int variableId , @Nullable Object variable ) {

        return true ;
    }
}
