/*
 * Fills the view fields of UgcActivityPrevideoBinding for a layout with camera, cameraSwitch,
 * micContainer and muteButton views, and tracks whether a rebind is pending. The two-argument
 * constructor collects five views through mapBindings, the root at slot 0 and the four ids at
 * slots 1 to 4, and passes them on to the superclass. m_dirtyFlags is set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings, all under a lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;

import com.tencent.rtmp.ui.TXCloudVideoView;
import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.databinding.UgcActivityPrevideoBinding;

public class VideoLayoutBinding extends UgcActivityPrevideoBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.camera, 1);
        sViewsWithIds.put(R.id.cameraSwitch, 2);
        sViewsWithIds.put(R.id.micContainer, 3);
        sViewsWithIds.put(R.id.muteButton, 4);
    }

    /**
     * Starts at -1, so a rebind counts as pending from construction onward.
     */
    public long m_dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public VideoLayoutBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public VideoLayoutBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Slots reach the superclass in the order 2, 4, 3, 1, each cast to the type the superclass
        // expects; a view of another type in a slot throws ClassCastException here.
        super(bindingComponent, root, 0, (BaseTitleTextView)bindings[2], (Group)bindings[4], (ImageView)bindings[3],
            (TXCloudVideoView)bindings[1]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the root's inflation tag, then setRootTag records this binding on the root view.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.m_dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.m_dirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Accepts any variable id and keeps nothing.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flags, so hasPendingBindings returns false until invalidateAll runs
            // again.
            this.m_dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observed fields exist, so a change never triggers a rebind.
        return false;
    }
}
