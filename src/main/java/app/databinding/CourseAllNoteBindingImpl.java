/*
 * Binds the course_all_note layout for data binding. The two-argument constructor maps the root
 * and ten child views by id into an array. The three-argument constructor casts them to their
 * types and passes them to CourseAllNoteBinding. mDirtyFlags is the only state: invalidateAll sets
 * it and asks for a rebind, executeBindings clears it, and hasPendingBindings reports it. All
 * three do this under the object's lock, since the requested rebind may run on a later frame.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.CourseAllNoteRoot;
import cn.org.dalrifen.solterex.view.customview.PageStateLayout;
import cn.org.dalrifen.solterex.view.customview.ShSwitchView;

/**
 * Data binding that DataBinderMapperImpl creates for course_all_note. The layout declares no
 * variables, so binding work only clears the dirty flag. The root is the CourseAllNoteRoot that the
 * superclass holds as content.
 */
public class CourseAllNoteBindingImpl extends CourseAllNoteBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1 (all bits set), and the constructor's invalidateAll sets it to 1. Either way
     * the binding reads as pending until executeBindings sets it to 0.
     */
    public long mDirtyFlags = -1;

    // Slot 0 is the root; slots 1 to 10 hold the children, in the order the constructor casts them.
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivEdit, 1);
        sViewsWithIds.put(R.id.listState, 2);
        sViewsWithIds.put(R.id.switchAll, 3);
        sViewsWithIds.put(R.id.tvSelectAll, 4);
        sViewsWithIds.put(R.id.tvSelectCount, 5);
        sViewsWithIds.put(R.id.tvTitle, 6);
        sViewsWithIds.put(R.id.tvLabel, 7);
        sViewsWithIds.put(R.id.vDivider, 8);
        sViewsWithIds.put(R.id.vEditDivider, 9);
        sViewsWithIds.put(R.id.vListDivider, 10);
    }

    public CourseAllNoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root plus the ten mapped child views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public CourseAllNoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Each cast must match the view type at that id in the layout, or construction fails with
        // a ClassCastException. content is slot 0, the root.
        super(bindingComponent, root, 0, (CourseAllNoteRoot) objects[0], (ImageView) objects[1],
                (PageStateLayout) objects[2], (ShSwitchView) objects[3], (TextView) objects[4],
                (TextView) objects[5], (TextView) objects[6], (TextView) objects[7], (View) objects[8],
                (View) objects[9], (View) objects[10]);
        // The layout tag was only needed to find this class; the binding itself goes on the root.
        this.content.setTag(null);
        setRootTag(root);
        // Marks the new binding dirty and schedules its first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // The flag is set before requestRebind, so the scheduled bind sees the binding as pending.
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
            // Nothing is copied into views; clearing the flag is the whole bind.
            this.mDirtyFlags = 0;
        }
    }
}
