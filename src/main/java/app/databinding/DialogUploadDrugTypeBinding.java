/*
 * Binds dialog_upload_drug_type. mapBindings fills slot 0 with the root, and slots 1 and 2 with
 * the iv_image_bg and iv_pdf_bg images. The images go to the base class of the same simple name in
 * the solterex databinding package, and the root is kept as rootLayout. invalidateAll in the
 * constructor marks the binding dirty and requests a rebind; executeBindings only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.solterex.R;

/**
 * Concrete binding that DataBinderMapperImpl creates for dialog_upload_drug_type: the root plus the
 * two choice images of its base class. The layout declares no variables, so binding work only
 * clears the dirty flag.
 */
public class DialogUploadDrugTypeBinding
    extends cn.org.dalrifen.solterex.databinding.DialogUploadDrugTypeBinding {
  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_image_bg, 1);
    sViewsWithIds.put(R.id.iv_pdf_bg, 2);
  }

  @NonNull
  public final View rootLayout;

  /**
   * Starts with every bit set so the binding reads as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public DialogUploadDrugTypeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // A count of 3 covers the root plus the two ids in sViewsWithIds; no included layouts are
    // passed.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private DialogUploadDrugTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Both slots must hold ImageViews, or the casts throw.
    super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
    this.rootLayout = (View) bindings[0];
    // The layout tag was only needed to find this class; the binding itself goes on the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables; like the other bindings every id is accepted.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed field ever asks for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
