/*
 * Binds the dialog layout. The root and four child views are mapped by id into slots; the children
 * go to DialogBinding, and the root is kept here as rootLayout. The only state is mDirtyFlags.
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reads it, all under the object's lock.
 */
package app.databinding;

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

/**
 * Data binding that DataBinderMapperImpl creates for the dialog layout. The layout declares no
 * variables, so binding work only clears the dirty flag.
 */
public class DialogBindingImpl extends DialogBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set. The constructor's invalidateAll brings it to 1, and it stays
     * nonzero until executeBindings.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final ConstraintLayout rootLayout;

    // Slot 0 is the root; slots 1 to 4 hold the children, in the order the constructor casts them.
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image_first, 1);
        sViewsWithIds.put(R.id.image_second, 2);
        sViewsWithIds.put(R.id.action_button, 3);
        sViewsWithIds.put(R.id.title_text, 4);
    }

    public DialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four mapped child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slots 1 to 4 must hold an ImageView, an ImageView, a RoundTextView and a TextView, in
        // that order, or the casts fail.
        super(bindingComponent, root, 0, (ImageView) objects[1], (ImageView) objects[2],
                (RoundTextView) objects[3], (TextView) objects[4]);
        // The root of the layout must be a ConstraintLayout for this cast to succeed.
        this.rootLayout = (ConstraintLayout) objects[0];
        // The layout tag was only needed to find this class; the binding itself goes on the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Schedules the first bind of the new binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables; like the other bindings every id is accepted.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all that a bind does here.
            this.mDirtyFlags = 0;
        }
    }
}
