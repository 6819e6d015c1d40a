/*
 * Data-binding implementation that maps fifteen id-listed views plus one more slot into an array
 * and passes them to DetailBinding's constructor. It handles no observed fields, so its binding
 * cycle only toggles mDirtyFlags. Construction and invalidateAll mark it dirty and request a
 * rebind, and executeBindings clears the flag without touching any view.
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
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.CircleImageView;

public class ProfileFragmentBinding extends DetailBinding {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

  /**
   * Maps each view id to its slot in the bindings array; slot 0 has no entry here, and the
   * constructor reads it as the ConstraintLayout.
   */
  @Nullable
  public static final SparseIntArray viewsWithIds;
  static {
    viewsWithIds = new SparseIntArray();
    viewsWithIds.put(R.id.v_system_bar, 1);
    viewsWithIds.put(R.id.img_user, 2);
    viewsWithIds.put(R.id.select, 3);
    viewsWithIds.put(R.id.txt_name, 4);
    viewsWithIds.put(R.id.txt_grade, 5);
    viewsWithIds.put(R.id.recycler_personal_column, 6);
    viewsWithIds.put(R.id.txt_phone, 7);
    viewsWithIds.put(R.id.retrieve_phone, 8);
    viewsWithIds.put(R.id.txt_email, 9);
    viewsWithIds.put(R.id.retrieve_email, 10);
    viewsWithIds.put(R.id.txt_pwd, 11);
    viewsWithIds.put(R.id.retrieve_pwd, 12);
    viewsWithIds.put(R.id.txt_develop, 13);
    viewsWithIds.put(R.id.txt_unbind, 14);
    viewsWithIds.put(R.id.txt_logout, 15);
  }
  /**
   * Starts with every bit set, so the binding counts as pending until executeBindings() clears it.
   */
  public long mDirtyFlags = -1L;

  public ProfileFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root_) {
    // 16 is the array size, covering slots 0 through 15, the highest index listed in viewsWithIds.
    this(bindingComponent, root_, ViewDataBinding.mapBindings(bindingComponent, root_, 16, includedLayouts, viewsWithIds));
  }
  public ProfileFragmentBinding(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
    // Slots are passed in the order this call lists them, not index order; for example txt_name
    // maps to 4 above, so bindings[4] goes in as a TextView right after bindings[15].
    super(bindingComponent, root_, 0
        , (CircleImageView) bindings[3]
        , (ConstraintLayout) bindings[0]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[14]
        , (TextView) bindings[9]
        , (TextView) bindings[11]
        , (TextView) bindings[13]
        , (TextView) bindings[15]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[10]
        , (TextView) bindings[8]
        , (TextView) bindings[12]
        , (View) bindings[1]
        );
    // The tag on constraintLayout is cleared after mapping has read it, and setRootTag then
    // records this binding on the root view.
    constraintLayout.setTag(null);
    setRootTag(root_);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Set to 1 rather than -1, but any nonzero value makes hasPendingBindings report true
        // until executeBindings runs.
        mDirtyFlags = 1;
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
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
  }

    @Override
    public void executeBindings() {
        // With no expressions to evaluate, executing only clears the dirty flags.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
