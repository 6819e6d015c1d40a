/*
 * Holds typed references to the views of the item_rank_head layout: a ConstraintLayout root with a
 * share button, an inner ConstraintLayout, three image views, a RankView, a DSTextView and three
 * text views. Either inflate overload passes the new root straight to bind, and bind can also wrap
 * a root inflated elsewhere. bind resolves all ten children in a fixed sequence and stops at the
 * first one that is absent. The resulting object keeps those references and returns the root from
 * getRoot.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.DSTextView;
import cn.org.dalrifen.solterex.view.customview.RankView;

public final class ItemRankHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ImageView imgHint1;

  @NonNull
  public final ImageView imgHint2;

  @NonNull
  public final ImageView imgNoData;

  @NonNull
  public final RankView rankView;

  @NonNull
  public final TextView tvArticle;

  @NonNull
  public final DSTextView tvDefeat;

  @NonNull
  public final TextView tvTotalDuration;

  @NonNull
  public final TextView tvVideo;

  private ItemRankHeadBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnShare,
      @NonNull ConstraintLayout clInfo, @NonNull ImageView imgHint1, @NonNull ImageView imgHint2,
      @NonNull ImageView imgNoData, @NonNull RankView rankView, @NonNull TextView tvArticle,
      @NonNull DSTextView tvDefeat, @NonNull TextView tvTotalDuration,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.clInfo = clInfo;
    this.imgHint1 = imgHint1;
    this.imgHint2 = imgHint2;
    this.imgNoData = imgNoData;
    this.rankView = rankView;
    this.tvArticle = tvArticle;
    this.tvDefeat = tvDefeat;
    this.tvTotalDuration = tvTotalDuration;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater cannot turn the root's layout_ attributes into layout
    // parameters, so the caller must place the returned root into a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching yields a root with layout parameters suited to
    // that parent. Adding it is left to the attachToParent check, which needs a non-null parent
    // when true.
    View root = inflater.inflate(R.layout.item_rank_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankHeadBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so it can be reported.
    int id;
    // Example: if btn_share and cl_info are found but img_hint1 is not, id still holds
    // R.id.img_hint1 at the break. The message below then names img_hint1, and the remaining seven
    // lookups are skipped.
    missingId: {
      id = R.id.btn_share;
      Button btnShare = ViewBindings.findChildViewById(rootView, id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = ViewBindings.findChildViewById(rootView, id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.img_hint1;
      ImageView imgHint1 = ViewBindings.findChildViewById(rootView, id);
      if (imgHint1 == null) {
        break missingId;
      }

      id = R.id.img_hint2;
      ImageView imgHint2 = ViewBindings.findChildViewById(rootView, id);
      if (imgHint2 == null) {
        break missingId;
      }

      id = R.id.img_no_data;
      ImageView imgNoData = ViewBindings.findChildViewById(rootView, id);
      if (imgNoData == null) {
        break missingId;
      }

      id = R.id.rank_view;
      // findChildViewById is generic in its return type, so a view with this id that is not a
      // RankView fails with a ClassCastException at this assignment instead of taking the
      // missing-view path.
      RankView rankView = ViewBindings.findChildViewById(rootView, id);
      if (rankView == null) {
        break missingId;
      }

      id = R.id.tv_article;
      TextView tvArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticle == null) {
        break missingId;
      }

      id = R.id.tv_defeat;
      DSTextView tvDefeat = ViewBindings.findChildViewById(rootView, id);
      if (tvDefeat == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView tvTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDuration == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideo == null) {
        break missingId;
      }

      return new ItemRankHeadBinding((ConstraintLayout) rootView, btnShare, clInfo, imgHint1,
          imgHint2, imgNoData, rankView, tvArticle, tvDefeat, tvTotalDuration, tvVideo);
    }
    // getResourceName turns the numeric id into its full package, type and entry name, so the
    // exception message identifies the missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
