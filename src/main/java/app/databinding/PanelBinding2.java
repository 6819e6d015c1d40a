/*
 * Binds a layout whose root is itself the emoji panel, so no child lookup is needed. inflate
 * creates the view unattached, optionally adds it to parent, and then calls bind. bind casts that
 * single root once and stores it in both fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.component.emoji.widget.EmojiComponentView;

/**
 * Binding whose layout is a single EmojiComponentView, exposed both as the root and as emojiPanel.
 */
public final class PanelBinding2 implements ViewBinding {
  @NonNull
  public final EmojiComponentView rootView;

  @NonNull
  public final EmojiComponentView emojiPanel;

  /**
   * The constructor accepts two different views, but bind always passes the same one twice.
   */
  public PanelBinding2(@NonNull EmojiComponentView rootView,
      @NonNull EmojiComponentView emojiPanel) {
    this.rootView = rootView;
    this.emojiPanel = emojiPanel;
  }

  @Override
  @NonNull
  public EmojiComponentView getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    View root = inflater.inflate(2131493470, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelBinding2 bind(@NonNull View rootView) {
    // Explicit null check, because no child lookup happens before the cast that would otherwise
    // hit rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the view is not an EmojiComponentView.
    EmojiComponentView emojiPanel = (EmojiComponentView) rootView;

    // Both fields hold the same view, so rootView and emojiPanel are always the same object.
    return new PanelBinding2((EmojiComponentView) rootView, emojiPanel);
  }
}
