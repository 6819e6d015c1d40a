/*
 * Concrete data-binding class for a layout with two ImageViews and a TextView under a
 * ConstraintLayout root. The constructor has ViewDataBinding.mapBindings collect the views into an
 * array, passes slots 1 to 3 to the superclass and keeps slot 0 as mboundView0. It declares no
 * variables and observes no fields, so its binding cycle only sets and clears mDirtyFlags:
 * invalidateAll marks the binding dirty and requests a rebind, and executeBindings clears the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.solterex.R;

public class ImageTextBindingImpl extends ImagePairDataBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. This means 3 children plus the root
        // gives the 4 slots requested from ViewDataBinding.mapBindings, and the indices 1 to 3 must match the casts in
        // the second constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_left, 1);
        sViewsWithIds.put(R.id.img_right, 2);
        sViewsWithIds.put(R.id.text, 3);
    }
    // views
    @NonNull
    public final ConstraintLayout mboundView0;

    public ImageTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ImageTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 fits onFieldChange, which never reacts to any field.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag on the root view before setRootTag attaches this binding to root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0. Any nonzero value makes hasPendingBindings report true until
                // executeBindings resets it to 0.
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
        // Returns true for any variableId and keeps nothing, since the class has no variables to
        // store.
        boolean variableSet = true;
        
        return variableSet;
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
