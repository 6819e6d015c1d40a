/*
 * Binds the question-buy dialog layout. inflate builds the view tree from ksbd_dialog_question_buy
 * and passes its root to bind, which finds six required children and stores them in final public
 * fields. The root must be a RoundLineaLayout and every child must be present, or bind throws
 * instead of returning a partial binding. Callers reach the root through getRoot and the children
 * through the fields, which stay fixed for the life of the binding.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundLineaLayout;

public final class KsbdDialogQuestionBuyBinding implements ViewBinding {
  @NonNull
  private final RoundLineaLayout rootView;

  @NonNull
  public final RecyclerView rvClass;

  @NonNull
  public final TextView tvBuy;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vLine1;

  private KsbdDialogQuestionBuyBinding(@NonNull RoundLineaLayout rootView,
      @NonNull RecyclerView rvClass, @NonNull TextView tvBuy, @NonNull TextView tvCancel,
      @NonNull TextView tvHint, @NonNull View vLine, @NonNull View vLine1) {
    this.rootView = rootView;
    this.rvClass = rvClass;
    this.tvBuy = tvBuy;
    this.tvCancel = tvCancel;
    this.tvHint = tvHint;
    this.vLine = vLine;
    this.vLine1 = vLine1;
  }

  @Override
  @NonNull
  public RoundLineaLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KsbdDialogQuestionBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false returns a detached tree whose root got no layout
    // params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KsbdDialogQuestionBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the root's layout params.
    // addView then attaches only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.ksbd_dialog_question_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KsbdDialogQuestionBuyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first missing
    // view in this order. For example, a missing tvCancel stops the search before tvHint is
    // checked, and tvCancel is the view reported.
    missingId: {
      id = R.id.rvClass;
      RecyclerView rvClass = ViewBindings.findChildViewById(rootView, id);
      if (rvClass == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      TextView tvBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvHint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vLine1;
      View vLine1 = ViewBindings.findChildViewById(rootView, id);
      if (vLine1 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RoundLineaLayout.
      return new KsbdDialogQuestionBuyBinding((RoundLineaLayout) rootView, rvClass, tvBuy, tvCancel,
          tvHint, vLine, vLine1);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
