/*
 * Binds the progress dialog layout, a LinearLayout root holding one message view, to a typed
 * field. inflate creates the root and passes it to bind. bind checks for the message view and
 * throws with its resource name when it is absent.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;

public final class DlgProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DSTextView tvDlgMsg;

  /**
   * Private, so instances come only from bind.
   */
  private DlgProgressBinding(@NonNull LinearLayout rootView, @NonNull DSTextView tvDlgMsg) {
    this.rootView = rootView;
    this.tvDlgMsg = tvDlgMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlgProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlgProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only, and attaching happens below. When attachToParent is
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.dlg_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlgProgressBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, with its ID in `id`.
    int id;
    missingId: {
      id = R.id.tv_dlg_msg;
      DSTextView tvDlgMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvDlgMsg == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new DlgProgressBinding((LinearLayout) rootView, tvDlgMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
