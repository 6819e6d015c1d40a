/*
 * Binds the mine_item_userinfo layout, a LinearLayout with a key text view and a value text view,
 * to typed fields. inflate creates the layout and passes it to bind. bind finds both text views by
 * ID, key first, and throws a NullPointerException naming the first missing ID. The holder keeps
 * the root and both children in final fields.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class MineItemUserinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvUserInfoKey;

  @NonNull
  public final TextView tvUserInfoValue;

  private MineItemUserinfoBinding(@NonNull LinearLayout root, @NonNull TextView tvUserInfoKey,
      @NonNull TextView tvUserInfoValue) {
    this.root = root;
    this.tvUserInfoKey = tvUserInfoKey;
    this.tvUserInfoValue = tvUserInfoValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static MineItemUserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemUserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done below by addView, not by the inflater. Passing attachToParent as true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.mine_item_userinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemUserinfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvUserInfoKey;
      TextView tvUserInfoKey = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoKey == null) {
        break missingId;
      }

      id = R.id.tvUserInfoValue;
      TextView tvUserInfoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvUserInfoValue == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type fails here with ClassCastException.
      return new MineItemUserinfoBinding((LinearLayout) rootView, tvUserInfoKey, tvUserInfoValue);
    }
    // If both views are missing, only tvUserInfoKey is reported, because the search stops at the
    // first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
