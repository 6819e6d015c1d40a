/*
 * Inflates or wraps the item_upload_instruction_add layout and exposes its single image view,
 * ivAdd, next to the root ConstraintLayout. The inflate overloads defer to bind, which throws
 * instead of returning a binding whose view is missing.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class ItemUploadInstructionAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  private ItemUploadInstructionAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAdd) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadInstructionAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is inflated detached and without a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadInstructionAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_upload_instruction_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadInstructionAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ItemUploadInstructionAddBinding((ConstraintLayout) rootView, ivAdd);
    }
    // Reached only through the break above, so id is R.id.iv_add and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
