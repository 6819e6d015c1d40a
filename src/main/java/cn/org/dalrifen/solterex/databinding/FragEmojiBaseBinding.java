/*
 * Binds frag_emoji_base, a LinearLayout whose required child is the rv_emoji_list RecyclerView.
 * inflate creates the view tree and bind verifies the child before the binding exists, so
 * rvEmojiList is non-null on any returned instance.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class FragEmojiBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvEmojiList;

  private FragEmojiBaseBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvEmojiList) {
    this.rootView = rootView;
    this.rvEmojiList = rvEmojiList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragEmojiBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragEmojiBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the returned view as the layout root,
    // which bind expects to be a LinearLayout.
    View root = inflater.inflate(R.layout.frag_emoji_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragEmojiBaseBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a failure always reports rv_emoji_list.
    missingId: {
      id = R.id.rv_emoji_list;
      RecyclerView rvEmojiList = ViewBindings.findChildViewById(rootView, id);
      if (rvEmojiList == null) {
        break missingId;
      }

      return new FragEmojiBaseBinding((LinearLayout) rootView, rvEmojiList);
    }
    // The ID is resolved through the root's resources so that the message carries the resource's
    // full name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
