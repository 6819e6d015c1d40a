/*
 * Binds the act_column_reading layout to typed fields. Its LinearLayout root holds an app bar
 * header, a title view, a coordinator container, three RecyclerViews, a text view and an included
 * loading layout that gets its own binding object. The inflate overloads create the tree and
 * always finish in bind. bind finds each child in the order written and wraps the included view
 * with ColumnLayoutSvgaListLoadingBinding.bind. It builds the instance only when all eight lookups
 * succeed; otherwise it throws NullPointerException naming the first missing ID.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleView;

import com.google.android.material.appbar.AppBarLayout;

public final class ActColumnReadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout ablHeader;

  @NonNull
  public final BaseTitleView btvTitle;

  @NonNull
  public final CoordinatorLayout clSuccess;

  @NonNull
  public final RecyclerView rvAttention;

  @NonNull
  public final RecyclerView rvLeft;

  @NonNull
  public final RecyclerView rvRight;

  /**
   * Holds a nested binding built from the view found under the svga ID, not the view itself.
   */
  @NonNull
  public final ColumnLayoutSvgaListLoadingBinding svga;

  @NonNull
  public final TextView tvMyAttention;

  private ActColumnReadingBinding(@NonNull LinearLayout rootView, @NonNull AppBarLayout ablHeader,
      @NonNull BaseTitleView btvTitle, @NonNull CoordinatorLayout clSuccess,
      @NonNull RecyclerView rvAttention, @NonNull RecyclerView rvLeft,
      @NonNull RecyclerView rvRight, @NonNull ColumnLayoutSvgaListLoadingBinding svga,
      @NonNull TextView tvMyAttention) {
    this.rootView = rootView;
    this.ablHeader = ablHeader;
    this.btvTitle = btvTitle;
    this.clSuccess = clSuccess;
    this.rvAttention = rvAttention;
    this.rvLeft = rvLeft;
    this.rvRight = rvRight;
    this.svga = svga;
    this.tvMyAttention = tvMyAttention;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActColumnReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActColumnReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached; if attachToParent is true, parent must be non-null for the
    // addView call.
    View root = inflater.inflate(R.layout.act_column_reading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActColumnReadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ablHeader;
      AppBarLayout ablHeader = ViewBindings.findChildViewById(rootView, id);
      if (ablHeader == null) {
        break missingId;
      }

      id = R.id.btvTitle;
      BaseTitleView btvTitle = ViewBindings.findChildViewById(rootView, id);
      if (btvTitle == null) {
        break missingId;
      }

      id = R.id.clSuccess;
      CoordinatorLayout clSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clSuccess == null) {
        break missingId;
      }

      id = R.id.rvAttention;
      RecyclerView rvAttention = ViewBindings.findChildViewById(rootView, id);
      if (rvAttention == null) {
        break missingId;
      }

      id = R.id.rvLeft;
      RecyclerView rvLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvLeft == null) {
        break missingId;
      }

      id = R.id.rvRight;
      RecyclerView rvRight = ViewBindings.findChildViewById(rootView, id);
      if (rvRight == null) {
        break missingId;
      }

      // The view is found as a plain View and handed whole to the nested binding.
      id = R.id.svga;
      View svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }
      // The included view is bound inside the block, before tvMyAttention is checked; anything the
      // nested bind throws passes straight out, without this method's missing-ID message.
      ColumnLayoutSvgaListLoadingBinding binding_svga = ColumnLayoutSvgaListLoadingBinding.bind(svga);

      // This view is checked after the nested binding, so when both the svga view and this text
      // view are missing, the message names svga.
      id = R.id.tvMyAttention;
      TextView tvMyAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvMyAttention == null) {
        break missingId;
      }

      // The nested binding, not the raw svga view, goes to the constructor.
      return new ActColumnReadingBinding((LinearLayout) rootView, ablHeader, btvTitle, clSuccess,
          rvAttention, rvLeft, rvRight, binding_svga, tvMyAttention);
    }
    // Example: if ablHeader, btvTitle and clSuccess exist but rvAttention does not, the fourth
    // check breaks, id is R.id.rvAttention, and that entry's full name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
