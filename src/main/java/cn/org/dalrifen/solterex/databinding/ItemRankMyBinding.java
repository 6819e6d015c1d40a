/*
 * Binds the item_rank_my layout, a LinearLayout row with a CircleImageView and three text views,
 * to typed final fields. Either inflate overload creates the row and delegates to bind. bind looks
 * up the four children by id in declaration order and builds the binding once all are present. A
 * missing child stops the lookups and raises a NullPointerException naming that id.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.CircleImageView;

public final class ItemRankMyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView sdvRankAvatar;

  @NonNull
  public final TextView tvRankDuration;

  @NonNull
  public final TextView tvRankNickname;

  @NonNull
  public final TextView tvRankNum;

  private ItemRankMyBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView sdvRankAvatar, @NonNull TextView tvRankDuration,
      @NonNull TextView tvRankNickname, @NonNull TextView tvRankNum) {
    this.rootView = rootView;
    this.sdvRankAvatar = sdvRankAvatar;
    this.tvRankDuration = tvRankDuration;
    this.tvRankNickname = tvRankNickname;
    this.tvRankNum = tvRankNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses parent only for layout parameters. Whether the row joins parent is decided by
    // attachToParent in the next step, after which bind runs on the same root.
    View root = inflater.inflate(R.layout.item_rank_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankMyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // For instance, a layout lacking tv_rank_nickname breaks out here with id set to
    // R.id.tv_rank_nickname, so tv_rank_num is never looked up.
    missingId: {
      id = R.id.sdv_rank_avatar;
      CircleImageView sdvRankAvatar = ViewBindings.findChildViewById(rootView, id);
      if (sdvRankAvatar == null) {
        break missingId;
      }

      id = R.id.tv_rank_duration;
      TextView tvRankDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvRankDuration == null) {
        break missingId;
      }

      id = R.id.tv_rank_nickname;
      TextView tvRankNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNickname == null) {
        break missingId;
      }

      id = R.id.tv_rank_num;
      TextView tvRankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvRankNum == null) {
        break missingId;
      }

      // The LinearLayout cast matches the type of the rootView field and the return type of
      // getRoot; a root of any other type throws a ClassCastException.
      return new ItemRankMyBinding((LinearLayout) rootView, sdvRankAvatar, tvRankDuration,
          tvRankNickname, tvRankNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
