/*
 * Wraps a dialog-style layout: a ConstraintLayout top view with add and cancel text buttons, a
 * text entry field and a DSTextView named tvAnchor. The inflate overloads build the tree and pass
 * it to bind. bind checks the four IDs in a fixed order and builds the holder only if all are
 * present. Otherwise it throws NullPointerException naming the first missing one.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

/**
 * Generated class from act_good_at_dlg.xml.
 */
public final class ActGoodAtDlgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final DSTextView btnAdd;

  @NonNull
  public final DSTextView btnCancel;

  @NonNull
  public final EditText etGoodAt;

  /**
   * Bound as a required view like the others, so a layout without tv_anchor fails in bind even
   * though nothing else here reads it.
   */
  @NonNull
  public final DSTextView tvAnchor;

  private ActGoodAtDlgBinding(@NonNull ConstraintLayout root, @NonNull DSTextView btnAdd,
      @NonNull DSTextView btnCancel, @NonNull EditText etGoodAt, @NonNull DSTextView tvAnchor) {
    this.root = root;
    this.btnAdd = btnAdd;
    this.btnCancel = btnCancel;
    this.etGoodAt = etGoodAt;
    this.tvAnchor = tvAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActGoodAtDlgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGoodAtDlgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A true attachToParent adds the inflated view to parent afterwards; a null parent with that
    // flag throws NullPointerException.
    View root = inflater.inflate(R.layout.act_good_at_dlg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGoodAtDlgBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported; with btn_cancel and et_good_at both
      // missing, id is left at R.id.btn_cancel.
      id = R.id.btn_add;
      DSTextView btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      DSTextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.et_good_at;
      EditText etGoodAt = ViewBindings.findChildViewById(rootView, id);
      if (etGoodAt == null) {
        break missingId;
      }

      id = R.id.tv_anchor;
      DSTextView tvAnchor = ViewBindings.findChildViewById(rootView, id);
      if (tvAnchor == null) {
        break missingId;
      }

      // Only reached when all four lookups returned a view; the top view is cast to
      // ConstraintLayout here.
      return new ActGoodAtDlgBinding((ConstraintLayout) rootView, btnAdd, btnCancel, etGoodAt,
          tvAnchor);
    }
    // Converts the missing integer ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
