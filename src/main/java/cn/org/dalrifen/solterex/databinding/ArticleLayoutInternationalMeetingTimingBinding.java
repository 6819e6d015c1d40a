/*
 * Inflates or wraps the meeting-timing layout and holds its one required text view. Both inflate
 * overloads end in bind, which looks the child up by id and fails at once when it is absent.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

/**
 * Binding for R.layout.article_layout_international_meeting_timing; the root must be a FrameLayout
 * for the cast in bind.
 */
public final class ArticleLayoutInternationalMeetingTimingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvInternationalMeetingTiming;

  private ArticleLayoutInternationalMeetingTimingBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvInternationalMeetingTiming) {
    this.rootView = rootView;
    this.tvInternationalMeetingTiming = tvInternationalMeetingTiming;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ArticleLayoutInternationalMeetingTimingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ArticleLayoutInternationalMeetingTimingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attaching is done below. A true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.article_layout_international_meeting_timing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ArticleLayoutInternationalMeetingTimingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets a missing view break out to the throw, with id still naming that
    // view.
    missingId: {
      id = R.id.tvInternationalMeetingTiming;
      TextView tvInternationalMeetingTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvInternationalMeetingTiming == null) {
        break missingId;
      }

      return new ArticleLayoutInternationalMeetingTimingBinding((FrameLayout) rootView,
          tvInternationalMeetingTiming);
    }
    // getResourceName gives the full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
