/*
 * Binds the home_layout_feed_des layout by inflating its views straight into a parent the caller
 * supplies, not under a root of its own. inflate needs a non-null parent, adds the layout's views
 * to it and then binds that parent, so getRoot returns the caller's container and not a view from
 * this layout. bind finds ten required children by ID, including a ConstraintLayout Barrier. It
 * throws a NullPointerException naming the first one it cannot find.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class HomeLayoutFeedDesBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container was passed to inflate or bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final ImageView ivColumnLogo;

  @NonNull
  public final ImageView ivColumnType;

  @NonNull
  public final TextView tvColumnTitle;

  @NonNull
  public final TextView tvColumnType;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvUnpass;

  private HomeLayoutFeedDesBinding(@NonNull View rootView, @NonNull Barrier barrier1,
      @NonNull ImageView ivColumnLogo, @NonNull ImageView ivColumnType,
      @NonNull TextView tvColumnTitle, @NonNull TextView tvColumnType, @NonNull TextView tvComment,
      @NonNull TextView tvShare, @NonNull TextView tvTime, @NonNull TextView tvTop,
      @NonNull TextView tvUnpass) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.ivColumnLogo = ivColumnLogo;
    this.ivColumnType = ivColumnType;
    this.tvColumnTitle = tvColumnTitle;
    this.tvColumnType = tvColumnType;
    this.tvComment = tvComment;
    this.tvShare = tvShare;
    this.tvTime = tvTime;
    this.tvTop = tvTop;
    this.tvUnpass = tvUnpass;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Has no overload without a parent: the two-argument LayoutInflater.inflate adds the layout's
   * views to parent, so this binding cannot exist apart from a container.
   */
  @NonNull
  public static HomeLayoutFeedDesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails with the parameter name as the message before any inflation work is done.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.home_layout_feed_des, parent);
    // Binds parent, not the value inflate returns. Lookups then search all of parent's children,
    // including any views it held before this call.
    return bind(parent);
  }

  @NonNull
  public static HomeLayoutFeedDesBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    missingId: {
      View parent = rootView;

      // The Barrier is found and held like any other view, though it only positions its sibling
      // views and draws nothing.
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(parent, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.ivColumnLogo;
      ImageView ivColumnLogo = ViewBindings.findChildViewById(parent, id);
      if (ivColumnLogo == null) {
        break missingId;
      }

      id = R.id.ivColumnType;
      ImageView ivColumnType = ViewBindings.findChildViewById(parent, id);
      if (ivColumnType == null) {
        break missingId;
      }

      id = R.id.tvColumnTitle;
      TextView tvColumnTitle = ViewBindings.findChildViewById(parent, id);
      if (tvColumnTitle == null) {
        break missingId;
      }

      id = R.id.tvColumnType;
      TextView tvColumnType = ViewBindings.findChildViewById(parent, id);
      if (tvColumnType == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(parent, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvShare;
      TextView tvShare = ViewBindings.findChildViewById(parent, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(parent, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTop;
      TextView tvTop = ViewBindings.findChildViewById(parent, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tvUnpass;
      TextView tvUnpass = ViewBindings.findChildViewById(parent, id);
      if (tvUnpass == null) {
        break missingId;
      }

      // rootView is passed on uncast, so any View type is accepted as root as long as all ten IDs
      // are found under it.
      return new HomeLayoutFeedDesBinding(rootView, barrier1, ivColumnLogo, ivColumnType,
          tvColumnTitle, tvColumnType, tvComment, tvShare, tvTime, tvTop, tvUnpass);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
