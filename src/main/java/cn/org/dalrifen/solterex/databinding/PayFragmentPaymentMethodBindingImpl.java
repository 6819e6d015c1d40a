/*
 * Concrete data binding for pay_fragment_payment_method with no variables or expressions, so its
 * binding pass only clears the dirty state. The constructor maps the layout's views into an array
 * by index and hands the RecyclerView and TextView to the base class. It then marks everything
 * dirty, executeBindings later resets the flags to zero, and hasPendingBindings reports whether
 * that reset has happened.
 */
package cn.org.dalrifen.solterex.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;

public class PayFragmentPaymentMethodBindingImpl extends PayFragmentPaymentMethodBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each child ID to its slot in the results array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1, all bits set, so the binding counts as pending even before the constructor
     * calls invalidateAll. Every access is synchronized on this.
     */
    private long mDirtyFlags = -1L;

    @NonNull
    private final LinearLayout mboundView0;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rvPayments, 1);
        sViewsWithIds.put(R.id.tvCancel, 2);
    }

    public PayFragmentPaymentMethodBindingImpl(@Nullable DataBindingComponent component, @NonNull View root) {
        // A size of 3 covers slot 0 for the root plus slots 1 and 2 from sViewsWithIds.
        this(component, root, mapBindings(component, root, 3,
                sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    private PayFragmentPaymentMethodBindingImpl(DataBindingComponent component, View root,
            Object[] results) {
        super(component, root, 0, (RecyclerView) results[1], (TextView) results[2]);
        mboundView0 = (LinearLayout) results[0];
        // Clears the root's tag; setRootTag below then associates this binding with root.
        mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any variable id, stores nothing and reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int index, Object variable, int fieldId) {
        // No observable fields are tracked, so no change ever triggers a rebind.
        return false;
    }
}
