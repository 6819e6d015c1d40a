/*
 * Binds the content preference screen: a LinearLayout root with a title view and a FrameLayout
 * content area. bind finds both by id. It builds the holder only when both exist and otherwise
 * throws a NullPointerException naming the first missing id.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

public final class MeActivitySetContentLikeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleView btvPreferencesTitle;

  /**
   * Held only as a reference; nothing here places content into it.
   */
  @NonNull
  public final FrameLayout flPreferencesContent;

  private MeActivitySetContentLikeBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleView btvPreferencesTitle, @NonNull FrameLayout flPreferencesContent) {
    this.rootView = rootView;
    this.btvPreferencesTitle = btvPreferencesTitle;
    this.flPreferencesContent = flPreferencesContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to build the root's layout parameters from, and
   * the view is not attached.
   */
  @NonNull
  public static MeActivitySetContentLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to inflate only for layout parameters, and the root is attached later with
   * addView when asked. parent must be non-null in that case.
   */
  @NonNull
  public static MeActivitySetContentLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.me_activity_set_content_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MeActivitySetContentLikeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run title first, then content. If both are missing, only btvPreferencesTitle is
    // reported, because the first failure breaks out.
    missingId: {
      id = R.id.btvPreferencesTitle;
      BaseTitleView btvPreferencesTitle = ViewBindings.findChildViewById(rootView, id);
      if (btvPreferencesTitle == null) {
        break missingId;
      }

      id = R.id.flPreferencesContent;
      FrameLayout flPreferencesContent = ViewBindings.findChildViewById(rootView, id);
      if (flPreferencesContent == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed.
      return new MeActivitySetContentLikeBinding((LinearLayout) rootView, btvPreferencesTitle,
          flPreferencesContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
