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
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.EmailAutoCompleteTextView;

/**
 * Wraps the email-input screen: a ConstraintLayout top view with an EmailAutoCompleteTextView
 * field, a save button, a clear icon and a BaseTitleView title bar. The inflate overloads build
 * the tree and pass it to bind. bind checks the four IDs in order, stopping at the first one it
 * cannot find. It builds the holder only when all four are present.
 */
public final class ActInputEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * The email field's own completion behaviour lives in EmailAutoCompleteTextView; this class only
   * finds and holds it.
   */
  @NonNull
  public final EmailAutoCompleteTextView acEmail;

  @NonNull
  public final DSTextView btnSave;

  @NonNull
  public final ImageView imgClear;

  @NonNull
  public final BaseTitleView titleBar;

  private ActInputEmailBinding(@NonNull ConstraintLayout root,
      @NonNull EmailAutoCompleteTextView acEmail, @NonNull DSTextView btnSave,
      @NonNull ImageView imgClear, @NonNull BaseTitleView titleBar) {
    this.root = root;
    this.acEmail = acEmail;
    this.btnSave = btnSave;
    this.imgClear = imgClear;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActInputEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActInputEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so the returned view is the layout's top view; a
    // true attachToParent then adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.act_input_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActInputEmailBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Each ID is stored before its lookup, so when a view is missing id names it; e.g. with only
      // img_clear absent, ac_email and btn_save pass and the exception names img_clear.
      id = R.id.ac_email;
      EmailAutoCompleteTextView acEmail = ViewBindings.findChildViewById(rootView, id);
      if (acEmail == null) {
        break missingId;
      }

      id = R.id.btn_save;
      DSTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.img_clear;
      ImageView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      // Looked up last, so a missing title bar is reported only when the three views before it
      // exist.
      id = R.id.title_bar;
      BaseTitleView titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      // Reached with every view found; the top view is cast to ConstraintLayout here and fails
      // with ClassCastException if it is another type.
      return new ActInputEmailBinding((ConstraintLayout) rootView, acEmail, btnSave, imgClear,
          titleBar);
    }
    // The integer ID becomes a resource name, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
