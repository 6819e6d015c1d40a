/*
 * Binds the doctor_entertainment_item_third_pay layout: a LinearLayout root whose children include
 * a rounded ConstraintLayout, several text views, a rounded text view and a plain View. inflate
 * passes the new tree to bind. bind resolves eight required ids in a fixed order and builds the
 * holder only when every one is found; otherwise it throws a NullPointerException naming the first
 * missing resource. Several field names differ from their ids. For example, productId comes from
 * R.id.test_label_1, copyThird from R.id.btn_search and githubPart from R.id.top_line.
 */
package app.databinding;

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
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;
import cn.org.dalrifen.solterex.view.customview.round.RoundTextView;

public final class RoundCardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RoundConstraintLayout panelInnerCircle;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView thirdProductId;

  @NonNull
  public final TextView productId;

  @NonNull
  public final TextView thirdOrderId;

  @NonNull
  public final RoundTextView copyThird;

  @NonNull
  public final TextView thirdTitle;

  @NonNull
  public final View githubPart;

  public RoundCardBinding(@NonNull LinearLayout rootView,
      @NonNull RoundConstraintLayout panelInnerCircle, @NonNull TextView productName,
      @NonNull TextView thirdProductId, @NonNull TextView productId,
      @NonNull TextView thirdOrderId, @NonNull RoundTextView copyThird,
      @NonNull TextView thirdTitle, @NonNull View githubPart) {
    this.rootView = rootView;
    this.panelInnerCircle = panelInnerCircle;
    this.productName = productName;
    this.thirdProductId = thirdProductId;
    this.productId = productId;
    this.thirdOrderId = thirdOrderId;
    this.copyThird = copyThird;
    this.thirdTitle = thirdTitle;
    this.githubPart = githubPart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoundCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoundCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params here. The view is added afterwards, and only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.doctor_entertainment_item_third_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoundCardBinding bind(@NonNull View rootView) {
    // A missing child leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.panel_inner_circle;
      // The result is assigned to RoundConstraintLayout, so the layout must declare that class for
      // panel_inner_circle, or the assignment throws ClassCastException.
      RoundConstraintLayout panelInnerCircle = ViewBindings.findChildViewById(rootView, id);
      if (panelInnerCircle == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.third_product_id;
      TextView thirdProductId = ViewBindings.findChildViewById(rootView, id);
      if (thirdProductId == null) {
        break missingId;
      }

      // The field named productId is bound from test_label_1, so renaming that id in the layout
      // breaks this lookup.
      id = R.id.test_label_1;
      TextView productId = ViewBindings.findChildViewById(rootView, id);
      if (productId == null) {
        break missingId;
      }

      id = R.id.third_order_id;
      TextView thirdOrderId = ViewBindings.findChildViewById(rootView, id);
      if (thirdOrderId == null) {
        break missingId;
      }

      // copyThird is the view with id btn_search. The assignment throws ClassCastException if that
      // view is not a RoundTextView.
      id = R.id.btn_search;
      RoundTextView copyThird = ViewBindings.findChildViewById(rootView, id);
      if (copyThird == null) {
        break missingId;
      }

      id = R.id.third_title;
      TextView thirdTitle = ViewBindings.findChildViewById(rootView, id);
      if (thirdTitle == null) {
        break missingId;
      }

      id = R.id.top_line;
      // githubPart holds the view with id top_line. As the last lookup, it is reported only when
      // the seven ids before it all exist.
      View githubPart = ViewBindings.findChildViewById(rootView, id);
      if (githubPart == null) {
        break missingId;
      }

      // All eight children have been found by this point. The root must be a LinearLayout for this
      // cast.
      return new RoundCardBinding((LinearLayout) rootView, panelInnerCircle, productName,
          thirdProductId, productId, thirdOrderId, copyThird, thirdTitle, githubPart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
