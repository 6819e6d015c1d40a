/*
 * Binds the course_item_detail_popup_full_screen_catalog layout: a ConstraintLayout root holding a
 * Barrier, two ImageViews and three TextViews, all required. bind finds them by id one after
 * another and, once all six are present, passes them to the private constructor. inflate builds
 * the layout and delegates to bind.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;

public final class CourseItemDetailPopupFullScreenCatalogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final Barrier b1;

  @NonNull
  public final ImageView ivBuy;

  @NonNull
  public final ImageView ivShareLock;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvCatalog;

  @NonNull
  public final TextView tvSee;

  private CourseItemDetailPopupFullScreenCatalogBinding(@NonNull ConstraintLayout root,
      @NonNull Barrier b1, @NonNull ImageView ivBuy, @NonNull ImageView ivShareLock,
      @NonNull TextView tvAnswer, @NonNull TextView tvCatalog, @NonNull TextView tvSee) {
    this.root = root;
    this.b1 = b1;
    this.ivBuy = ivBuy;
    this.ivShareLock = ivShareLock;
    this.tvAnswer = tvAnswer;
    this.tvCatalog = tvCatalog;
    this.tvSee = tvSee;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static CourseItemDetailPopupFullScreenCatalogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemDetailPopupFullScreenCatalogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root for bind, while
    // parent still supplies its layout params. The view is added separately, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.course_item_detail_popup_full_screen_catalog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemDetailPopupFullScreenCatalogBinding bind(@NonNull View rootView) {
    // id keeps the id of the current lookup, so the code after the labeled block can report which
    // view caused the break.
    int id;
    missingId: {
      id = R.id.b1;
      Barrier b1 = ViewBindings.findChildViewById(rootView, id);
      if (b1 == null) {
        break missingId;
      }

      // The field ivBuy is read from the resource id iv_buy, while every other id here matches its
      // field name. Renaming that id in the layout means changing this line.
      id = R.id.iv_buy;
      ImageView ivBuy = ViewBindings.findChildViewById(rootView, id);
      if (ivBuy == null) {
        break missingId;
      }

      id = R.id.ivShareLock;
      ImageView ivShareLock = ViewBindings.findChildViewById(rootView, id);
      if (ivShareLock == null) {
        break missingId;
      }

      id = R.id.tvAnswer;
      TextView tvAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvAnswer == null) {
        break missingId;
      }

      id = R.id.tvCatalog;
      TextView tvCatalog = ViewBindings.findChildViewById(rootView, id);
      if (tvCatalog == null) {
        break missingId;
      }

      id = R.id.tvSee;
      TextView tvSee = ViewBindings.findChildViewById(rootView, id);
      if (tvSee == null) {
        break missingId;
      }

      return new CourseItemDetailPopupFullScreenCatalogBinding((ConstraintLayout) rootView, b1,
          ivBuy, ivShareLock, tvAnswer, tvCatalog, tvSee);
    }
    // Only the first absent view is reported. If b1 is missing, the message names b1's id resource
    // and none of the later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
