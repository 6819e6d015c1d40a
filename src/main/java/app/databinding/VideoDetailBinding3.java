/*
 * Data-binding class for a video detail screen that maps the layout's views into the
 * VideoDetailBinding2 fields and otherwise updates no view. The static sViewsWithIds table tells
 * ViewDataBinding.mapBindings which array slot each view ID fills. The three-argument constructor
 * then casts those slots into the parent's fields. mDirtyFlags is the only state: invalidateAll
 * sets it during construction, and executeBindings clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.org.dalrifen.solterex.R;

public class VideoDetailBinding3 extends VideoDetailBinding2 {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Keys are view IDs and values are slots in the bindings array. Slot 0 is not assigned here;
     * the constructor reads it as its ConstraintLayout argument.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the constructor's casts. For example, video_container is slot 1
        // and bindings[1] is cast to FrameLayout, so renumbering an entry without changing its
        // cast yields a ClassCastException or the wrong view.
        sViewsWithIds.put(R.id.video_container, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.btn_comment, 3);
        sViewsWithIds.put(R.id.btn_like, 4);
        sViewsWithIds.put(R.id.btn_share, 5);
        sViewsWithIds.put(R.id.headline, 6);
        sViewsWithIds.put(R.id.timeText, 7);
        sViewsWithIds.put(R.id.logoCardView, 8);
        sViewsWithIds.put(R.id.countText, 9);
        sViewsWithIds.put(R.id.palm_logo, 10);
        sViewsWithIds.put(R.id.palm_logo_text, 11);
        sViewsWithIds.put(R.id.play_pause, 12);
        sViewsWithIds.put(R.id.right_text, 13);
        sViewsWithIds.put(R.id.smallVideoDes, 14);
        sViewsWithIds.put(R.id.smallVideoNumber, 15);
        sViewsWithIds.put(R.id.smallVideoTitle, 16);
        sViewsWithIds.put(R.id.time_spender, 17);
        sViewsWithIds.put(R.id.video_title, 18);
        sViewsWithIds.put(R.id.un_spread_btn, 19);
        sViewsWithIds.put(R.id.user_logo, 20);
        sViewsWithIds.put(R.id.view_shadow_btn, 21);
        sViewsWithIds.put(R.id.view_shadow_title, 22);
        sViewsWithIds.put(R.id.video, 23);
        sViewsWithIds.put(R.id.volume_up, 24);
    }

    /**
     * Initialised to -1, so every bit is set until invalidateAll sets it to 1; any nonzero value
     * counts as a pending rebind.
     */
    public long mDirtyFlags = -1L;

    public VideoDetailBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
        @NonNull View root) {
        // 25 is the array size given to mapBindings: slots 0 through 24, which is the 24 mapped
        // IDs plus slot 0.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    public VideoDetailBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            , (android.view.View) bindings[15]);
        // Clears the tag on contentLayout; then setRootTag stores this binding on the root, and
        // invalidateAll marks it dirty and requests the first rebind.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variableId and value and returns true without storing anything; nothing
        // else in the class reads a variable.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags is the whole rebind; after this, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
