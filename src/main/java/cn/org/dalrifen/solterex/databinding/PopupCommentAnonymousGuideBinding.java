/*
 * Wraps the anonymous-comment guide layout, whose whole content is a single ImageView root with no
 * named children. inflate creates it detached, optionally adds it to parent, and passes it to
 * bind, which only checks the root and casts it.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dalrifen.solterex.R;

public final class PopupCommentAnonymousGuideBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private PopupCommentAnonymousGuideBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCommentAnonymousGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCommentAnonymousGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_comment_anonymous_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCommentAnonymousGuideBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test and the cast below. A root
    // that is not an ImageView throws ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PopupCommentAnonymousGuideBinding((ImageView) rootView);
  }
}
