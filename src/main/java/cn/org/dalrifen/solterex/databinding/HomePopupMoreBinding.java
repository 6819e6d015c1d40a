/*
 * Binds a ConstraintLayout popup with seven required children: an ImageView, a RoundFrameLayout,
 * three TextViews and two plain Views, each held in a non-null final field. inflate creates the
 * hierarchy and passes it to bind, which resolves the children in a fixed order and builds the
 * binding only when all are found. The first missing child stops the search and is reported by
 * resource name in a NullPointerException.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundFrameLayout;

public final class HomePopupMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final RoundFrameLayout rflBg;

  @NonNull
  public final TextView tvHomePublishArticle;

  @NonNull
  public final TextView tvHomePublishVideo;

  @NonNull
  public final TextView tvHomeScan;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  private HomePopupMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv1,
      @NonNull RoundFrameLayout rflBg, @NonNull TextView tvHomePublishArticle,
      @NonNull TextView tvHomePublishVideo, @NonNull TextView tvHomeScan, @NonNull View v1,
      @NonNull View v2) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.rflBg = rflBg;
    this.tvHomePublishArticle = tvHomePublishArticle;
    this.tvHomePublishVideo = tvHomePublishVideo;
    this.tvHomeScan = tvHomeScan;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomePopupMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomePopupMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the popup's root, which bind needs; attaching to
    // parent, when requested, is done with addView next.
    View root = inflater.inflate(R.layout.home_popup_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomePopupMoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child can be reported by name.
    int id;
    // A break from any step lands after this block with id naming the failed lookup. For example,
    // with iv1 and rflBg present but tvHomePublishArticle absent, the message names
    // tvHomePublishArticle and the three later ids go unchecked.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.rflBg;
      // A child with this id of another type throws ClassCastException at this assignment instead
      // of taking the missing-id path.
      RoundFrameLayout rflBg = ViewBindings.findChildViewById(rootView, id);
      if (rflBg == null) {
        break missingId;
      }

      id = R.id.tvHomePublishArticle;
      TextView tvHomePublishArticle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePublishArticle == null) {
        break missingId;
      }

      id = R.id.tvHomePublishVideo;
      TextView tvHomePublishVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvHomePublishVideo == null) {
        break missingId;
      }

      id = R.id.tvHomeScan;
      TextView tvHomeScan = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeScan == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // All seven lookups have succeeded here; casting the root fails with ClassCastException if
      // it is not a ConstraintLayout.
      return new HomePopupMoreBinding((ConstraintLayout) rootView, iv1, rflBg, tvHomePublishArticle,
          tvHomePublishVideo, tvHomeScan, v1, v2);
    }
    // getResourceName maps the stored id to a package:id/name string, so the exception states
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
