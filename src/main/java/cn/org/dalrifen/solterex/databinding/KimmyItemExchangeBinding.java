/*
 * Inflates or wraps the kimmy_item_exchange layout, whose root is a RoundConstraintLayout, and
 * holds three text views and one plain view from it. Either inflate overload ends in bind, which
 * finds tvDes, tvExchange, tvNum and vNumBg in that order and builds the binding only once all
 * four are found.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.round.RoundConstraintLayout;

public final class KimmyItemExchangeBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final View vNumBg;

  private KimmyItemExchangeBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView tvDes, @NonNull TextView tvExchange, @NonNull TextView tvNum,
      @NonNull View vNumBg) {
    this.rootView = rootView;
    this.tvDes = tvDes;
    this.tvExchange = tvExchange;
    this.tvNum = tvNum;
    this.vNumBg = vNumBg;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KimmyItemExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KimmyItemExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument leaves attaching to the addView call below, which runs only when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.kimmy_item_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KimmyItemExchangeBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup so the error after the block can name it; with tvDes and
    // tvExchange found but tvNum absent, the break leaves id as R.id.tvNum.
    missingId: {
      id = R.id.tvDes;
      TextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      TextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.vNumBg;
      View vNumBg = ViewBindings.findChildViewById(rootView, id);
      if (vNumBg == null) {
        break missingId;
      }

      // The cast requires the root to be a RoundConstraintLayout; a root of any other type throws
      // ClassCastException here.
      return new KimmyItemExchangeBinding((RoundConstraintLayout) rootView, tvDes, tvExchange,
          tvNum, vNumBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
