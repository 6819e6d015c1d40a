/*
 * Wraps the agora_recycler_item_living_memeber_popup layout, whose root is itself a TextView, so
 * the binding needs no id lookups. bind casts the root and stores it twice, as rootView and as
 * tvMemberItem.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class AgoraRecyclerItemLivingMemeberPopupBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView; changes made through either field affect the one
   * view.
   */
  @NonNull
  public final TextView tvMemberItem;

  private AgoraRecyclerItemLivingMemeberPopupBinding(@NonNull TextView rootView,
      @NonNull TextView tvMemberItem) {
    this.rootView = rootView;
    this.tvMemberItem = tvMemberItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AgoraRecyclerItemLivingMemeberPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgoraRecyclerItemLivingMemeberPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.agora_recycler_item_living_memeber_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgoraRecyclerItemLivingMemeberPopupBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check a binding with null fields would be
    // built.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    TextView tvMemberItem = (TextView) rootView;

    return new AgoraRecyclerItemLivingMemeberPopupBinding((TextView) rootView, tvMemberItem);
  }
}
