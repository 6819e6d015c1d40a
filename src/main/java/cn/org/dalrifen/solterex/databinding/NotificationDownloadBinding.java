/*
 * Binds the notification_download layout, a LinearLayout with a ProgressBar and a TextView, to
 * typed fields. Both inflate overloads funnel into bind, which looks up the progress bar and then
 * the text view by ID. The holder is built only when both views exist. A missing view ends bind
 * with a NullPointerException whose message carries the resource name of the ID that failed.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class NotificationDownloadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ProgressBar pbNotificationDownloadPlan;

  @NonNull
  public final TextView tvNotificationDownPlan;

  /**
   * Reached only from bind, so each argument has already been checked for null.
   */
  private NotificationDownloadBinding(@NonNull LinearLayout root,
      @NonNull ProgressBar pbNotificationDownloadPlan,
      @NonNull TextView tvNotificationDownPlan) {
    this.root = root;
    this.pbNotificationDownloadPlan = pbNotificationDownloadPlan;
    this.tvNotificationDownPlan = tvNotificationDownPlan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static NotificationDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // For use when no container exists yet; the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; the root is added afterwards when it is
    // true. A null parent with true therefore throws NullPointerException.
    View root = inflater.inflate(R.layout.notification_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationDownloadBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump to one shared error path instead of
    // repeating the throw.
    missingId: {
      id = R.id.pb_notification_download_plan;
      ProgressBar pbNotificationDownloadPlan = ViewBindings.findChildViewById(rootView, id);
      if (pbNotificationDownloadPlan == null) {
        break missingId;
      }

      id = R.id.tv_notification_down_plan;
      TextView tvNotificationDownPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationDownPlan == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with another root type throws
      // ClassCastException.
      return new NotificationDownloadBinding((LinearLayout) rootView, pbNotificationDownloadPlan,
          tvNotificationDownPlan);
    }
    // For example, a missing progress bar yields the name of pb_notification_download_plan, since
    // id was set just before its search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
