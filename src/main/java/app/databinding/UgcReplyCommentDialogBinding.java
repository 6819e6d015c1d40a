/*
 * Concrete data binding that finds the dialog's title view, content frame and reply text and hands
 * them to the abstract binding it extends. mapBindings fills four slots, the root first and then
 * the ids in sViewsWithIds, and the private constructor casts each slot to the type the superclass
 * expects. After that the only state is the dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

/**
 * Concrete binding for ugc_reply_comment_dialog, the one DataBinderMapperImpl creates for that
 * layout. It fills the title, content container and reply views of the abstract binding; the
 * layout has no variables, so binding work only clears the dirty flag.
 */
public class UgcReplyCommentDialogBinding
    extends cn.org.dalrifen.solterex.databinding.UgcReplyCommentDialogBinding {
  /**
   * No included layouts, so mapBindings receives null and creates no nested bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root; the three views follow in constructor order.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btvTitle, 1);
    sViewsWithIds.put(R.id.flContent, 2);
    sViewsWithIds.put(R.id.tvReply, 3);
  }

  @NonNull
  private final View rootLayout;

  /**
   * Starts with every bit set so the binding reads as pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public UgcReplyCommentDialogBinding(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 covers slot 0 for the root plus slots 1 to 3 from sViewsWithIds.
    this(bindingComponent, root,
        ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private UgcReplyCommentDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A mapped view of another class in the layout fails here with ClassCastException.
    super(bindingComponent, root, 0, (BaseTitleView) bindings[1], (FrameLayout) bindings[2],
        (TextView) bindings[3]);
    this.rootLayout = (View) bindings[0];
    // The layout tag was only needed to find this class; the binding itself goes on the root.
    this.rootLayout.setTag(null);
    // Stores this binding on the root so it can be found again from the view.
    setRootTag(root);
    // Marks the binding pending and schedules the first executeBindings.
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
      // True from construction until executeBindings runs, and true again after every
      // invalidateAll.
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
    // Returning false reports no change; with 0 local fields there is nothing observed.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }
}
