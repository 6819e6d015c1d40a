/*
 * Implements the refresh-and-pager layout binding by mapping tagged views into an array and
 * passing them to the parent constructor. Construction marks everything dirty and requests a
 * rebind. executeBindings only clears the dirty flag, since no variables or expressions are bound.
 * mDirtyFlags is read and written under the object's lock, so hasPendingBindings reflects whether
 * a rebind is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.org.dalrifen.solterex.svga.view.UgcDetailRefreshFooter;
import cn.org.dalrifen.solterex.svga.view.UgcDetailRefreshHeader;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UgcDetailBindingImpl extends UgcDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slot 0 holds the root, so with
     * these four entries the array needs five slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131297641, 1);
        sViewsWithIds.put(2131296542, 2);
        sViewsWithIds.put(2131298498, 3);
        sViewsWithIds.put(2131296458, 4);
    }

    @NonNull
    public final FrameLayout frameContainer;
    public long mDirtyFlags;

    public UgcDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(
                bindingComponent,
                root,
                mapBindings(bindingComponent, root, 5, UgcDetailBindingImpl.sIncludes, UgcDetailBindingImpl.sViewsWithIds));
    }

    public UgcDetailBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] object) {
        // Casts each slot to the type the parent expects: slot 1 is the refresh layout, slot 2 the
        // header, slot 3 the pager and slot 4 the footer.
        super(bindingComponent, root, 0,
                (UgcDetailRefreshFooter) object[4],
                (UgcDetailRefreshHeader) object[2],
                (SmartRefreshLayout) object[1],
                (ViewPager2) object[3]
        );
        mDirtyFlags = -1L;
        frameContainer = (FrameLayout) object[0];
        // Clears the tag on the root container and then records this binding on the root view, so
        // it can be found from the view later.
        frameContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting a nonzero flag makes hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind, because there is nothing to write to the
            // views.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        return true;
    }
}
