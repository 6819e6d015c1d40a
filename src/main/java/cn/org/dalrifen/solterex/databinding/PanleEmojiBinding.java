/*
 * Binds the panle_emoji layout, whose root is itself an EmojiComponentView, so the holder needs no
 * child lookups. inflate creates the view and hands it to bind, which checks for null and casts.
 * root and panelEmoji end up as the same object.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.component.emoji.widget.EmojiComponentView;

public final class PanleEmojiBinding implements ViewBinding {
  @NonNull
  private final EmojiComponentView root;

  /**
   * Same reference as root, exposed under the view's own name.
   */
  @NonNull
  public final EmojiComponentView panelEmoji;

  private PanleEmojiBinding(@NonNull EmojiComponentView root,
      @NonNull EmojiComponentView panelEmoji) {
    this.root = root;
    this.panelEmoji = panelEmoji;
  }

  @Override
  @NonNull
  public EmojiComponentView getRoot() {
    return root;
  }

  @NonNull
  public static PanleEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanleEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.panle_emoji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanleEmojiBinding bind(@NonNull View rootView) {
    // The check is explicit because no lookup runs here that would otherwise reject a null view.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    EmojiComponentView panelEmoji = (EmojiComponentView) rootView;

    return new PanleEmojiBinding((EmojiComponentView) rootView, panelEmoji);
  }
}
