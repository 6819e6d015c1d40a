/*
 * Concrete binding for the video detail item layout, which declares no variables and no binding
 * expressions. A static table maps each view id to a slot index. The public constructor has
 * mapBindings walk the view tree into a 25-slot array, and the private constructor casts each slot
 * into the superclass's typed fields. A dirty-flag word guarded by synchronized blocks records
 * whether a rebind is pending, but executeBindings has nothing to apply except clearing it.
 */
package cn.org.dalrifen.solterex.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.solterex.R;

public class UgcFragmentVideoDetailItemBindingImpl extends UgcFragmentVideoDetailItemBinding  {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the array built by mapBindings. Index 0 is not listed
        // because it is taken by the root ConstraintLayout, which is found through its layout tag
        // instead of an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.flPlayer, 1);
        sViewsWithIds.put(R.id.videoView, 2);
        sViewsWithIds.put(R.id.ivFirst, 3);
        sViewsWithIds.put(R.id.ivTopBg, 4);
        sViewsWithIds.put(R.id.viewBottomBg, 5);
        sViewsWithIds.put(R.id.tvSupport, 6);
        sViewsWithIds.put(R.id.tvComment, 7);
        sViewsWithIds.put(R.id.tvAdmire, 8);
        sViewsWithIds.put(R.id.tvShare, 9);
        sViewsWithIds.put(R.id.rtvFullScreen, 10);
        sViewsWithIds.put(R.id.sivAvatar, 11);
        sViewsWithIds.put(R.id.tvName, 12);
        sViewsWithIds.put(R.id.tvAttention, 13);
        sViewsWithIds.put(R.id.etvDes, 14);
        sViewsWithIds.put(R.id.viewRankBg, 15);
        sViewsWithIds.put(R.id.tvRankTitle, 16);
        sViewsWithIds.put(R.id.groupRank, 17);
        sViewsWithIds.put(R.id.tvRankNum, 18);
        sViewsWithIds.put(R.id.ivRankRight, 19);
        sViewsWithIds.put(R.id.view5, 20);
        sViewsWithIds.put(R.id.viewBottomBg2, 21);
        sViewsWithIds.put(R.id.barrier1, 22);
        sViewsWithIds.put(R.id.sbProgress, 23);
        sViewsWithIds.put(R.id.rtvComment, 24);
    }

    /**
     * The slot count of 25 is the 24 id entries in sViewsWithIds plus the root in slot 0; if a
     * view is added to the table, this count must grow with it.
     */
    public UgcFragmentVideoDetailItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast index must agree with sViewsWithIds. For example, R.id.sbProgress maps to 23, so
     * bindings[23] becomes the SeekBar field.
     */
    private UgcFragmentVideoDetailItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (cn.org.dalrifen.solterex.view.customview.ExpandableTextView) bindings[14]
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.view.View) bindings[4]
            , (cn.org.dalrifen.solterex.view.customview.round.RoundTextView) bindings[24]
            , (cn.org.dalrifen.solterex.view.customview.round.RoundTextView) bindings[10]
            , (android.widget.SeekBar) bindings[23]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (cn.org.dalrifen.solterex.view.customview.UgcVideoView) bindings[2]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[15]
            );
        // Clears the layout tag that mapBindings used to recognise the root, so the tag does not
        // remain on the view.
        this.clRoot.setTag(null);
        // Records this binding on the root view so that later lookups from that view return this
        // instance.
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so the first executeBindings pass runs
        // once the view is ready.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single bit and replaces the all-ones initial value. Right after
                // construction the flags read 1, so hasPendingBindings reports true until
                // executeBindings resets them to 0.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the all-ones initial value, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored and true is returned whatever the
        // id or value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields, no observable changes are tracked, so no change ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions to evaluate, so a rebind only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
