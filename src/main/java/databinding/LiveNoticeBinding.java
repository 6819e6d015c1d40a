/*
 * Gives typed access to the views of one layout. inflate hands the inflated root to bind, which
 * needs both the touch area and the text child. bind throws a NullPointerException naming the
 * first one absent and otherwise builds the binding around the root cast to FrameLayout. getRoot
 * returns that root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

/**
 * Binds R.layout.live_notice, the live-start notice of popup.LiveNoticePopup: the touch area and its text.
 */
public final class LiveNoticeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout touchArea;

  @NonNull
  public final TextView noticeText;

  private LiveNoticeBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout touchArea,
      @NonNull TextView noticeText) {
    this.rootView = rootView;
    this.touchArea = touchArea;
    this.noticeText = noticeText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiveNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LiveNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent contributes only layout params. A later addView attaches
    // it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.live_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails on the first missing id in the order touch_area, notice_text.
   */
  @NonNull
  public static LiveNoticeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on failure it still names the missing view.
    int id;
    missingId: {
      id = R.id.touch_area;
      LinearLayout touchArea = ViewBindings.findChildViewById(rootView, id);
      if (touchArea == null) {
        break missingId;
      }

      id = R.id.notice_text;
      TextView noticeText = ViewBindings.findChildViewById(rootView, id);
      if (noticeText == null) {
        break missingId;
      }

      // Runs only when both lookups succeed. A root other than FrameLayout throws
      // ClassCastException.
      return new LiveNoticeBinding((FrameLayout) rootView, touchArea, noticeText);
    }
    // For example, a missing notice text gives a message ending in id/notice_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
