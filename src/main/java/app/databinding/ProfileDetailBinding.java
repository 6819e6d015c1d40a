/*
 * Maps the views of a data-bound profile detail layout into the fields of ContentBinding and
 * tracks whether a rebind is pending. The two-argument constructor collects 17 views, the root at
 * index 0 and the sixteen ids listed in sViewsWithIds at their indexes, then passes them to the
 * three-argument constructor, which hands them to the superclass in an order of its own.
 * m_dirtyFlags is the shared state: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;
import cn.org.dalrifen.solterex.R;

public class ProfileDetailBinding extends ContentBinding {
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.aboutMeContainer, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.academicPositionLabel, 3);
        sViewsWithIds.put(R.id.academicPublishLabel, 4);
        sViewsWithIds.put(R.id.academicPublishText, 5);
        sViewsWithIds.put(R.id.activityContainer, 6);
        sViewsWithIds.put(R.id.activityRequireText, 7);
        sViewsWithIds.put(R.id.activityStartTimeText, 8);
        sViewsWithIds.put(R.id.addressContainer, 9);
        sViewsWithIds.put(R.id.addressText, 10);
        sViewsWithIds.put(R.id.backgroundImage, 11);
        sViewsWithIds.put(R.id.detailContainer, 12);
        sViewsWithIds.put(R.id.divider0, 13);
        sViewsWithIds.put(R.id.divider1, 14);
        sViewsWithIds.put(R.id.endTimeRequireLabel, 15);
        sViewsWithIds.put(R.id.endTimeText, 16);
    }

    /**
     * Starts at -1, so hasPendingBindings reports pending work even before invalidateAll runs;
     * every read and write locks on this.
     */
    public long m_dirtyFlags = -1L;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ProfileDetailBinding(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public ProfileDetailBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Only bindings[1] is wrapped as a ProgressLayoutBinding, and only when present; a null
        // slot passes null to the superclass.
        super(bindingComponent, root, 0, (bindings[1] != null) ? ProgressLayoutBinding.bind((View)bindings[1]) : null,
            (TextView)bindings[14], (TextView)bindings[13], (TextView)bindings[3], (TextView)bindings[6],
            (TextView)bindings[8], (TextView)bindings[7], (RoundTextView)bindings[16], (TextView)bindings[12],
            (TextView)bindings[11], (TextView)bindings[10], (TextView)bindings[9], (TextView)bindings[2],
            (TextView)bindings[5], (View)bindings[15], (View)bindings[4]);
        this.rootLayout = (ConstraintLayout)bindings[0];
        // Clears the tag left on the root by inflation, then setRootTag records this binding on
        // the view so it can later be found from it.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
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
        // Accepts any variable id and stores nothing, as executeBindings has no expressions to
        // evaluate.
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flags; no view values are set here.
            this.m_dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // Returning false tells the library that no observed field change needs a rebind.
        return false;
    }
}
