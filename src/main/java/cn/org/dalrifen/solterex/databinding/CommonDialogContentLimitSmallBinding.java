/*
 * Binds the common_dialog_content_limit_small layout, whose root is a LinearLayout, to typed
 * fields for its eight named children. Both inflate overloads delegate to bind, which finds each
 * child by id in turn. It gives up at the first missing child and reports its resource name in a
 * NullPointerException. Here clRoot is a descendant located by id, not the root itself.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class CommonDialogContentLimitSmallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final Group groupDepartment;

  @NonNull
  public final RecyclerView rvDepartment;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * tvCancel is typed as an ImageView, so callers can set images on it but not text.
   */
  @NonNull
  public final ImageView tvCancel;

  @NonNull
  public final RoundTextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  private CommonDialogContentLimitSmallBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull Group groupDepartment,
      @NonNull RecyclerView rvDepartment, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull ImageView tvCancel, @NonNull RoundTextView tvConfirm, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.groupDepartment = groupDepartment;
    this.rvDepartment = rvDepartment;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogContentLimitSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogContentLimitSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so layout params can be derived from it; attaching is deferred to
    // addView below.
    View root = inflater.inflate(R.layout.common_dialog_content_limit_small, parent, false);
    // attachToParent true with a null parent fails at addView, before any binding is attempted.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogContentLimitSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null lookup leaves this block with id naming the view that failed, and later
    // lookups are skipped. For example, a layout lacking rvDepartment ends here with id equal to
    // R.id.rvDepartment, after clRoot and groupDepartment were already found.
    missingId: {
      id = R.id.clRoot;
      // clRoot is searched for among the root's descendants, so it must be a child view carrying
      // this id, not the root.
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.groupDepartment;
      Group groupDepartment = ViewBindings.findChildViewById(rootView, id);
      if (groupDepartment == null) {
        break missingId;
      }

      id = R.id.rvDepartment;
      RecyclerView rvDepartment = ViewBindings.findChildViewById(rootView, id);
      if (rvDepartment == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      ImageView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. Any other root type throws
      // ClassCastException, even when all eight children were found.
      return new CommonDialogContentLimitSmallBinding((LinearLayout) rootView, clRoot,
          groupDepartment, rvDepartment, tv1, tv2, tvCancel, tvConfirm, tvContent);
    }
    // Converts the id left over from the failed lookup into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
