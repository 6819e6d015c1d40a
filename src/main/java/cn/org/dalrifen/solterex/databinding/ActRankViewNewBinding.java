/*
 * Binds the act_rank_view_new layout and exposes its MagicIndicator, its title bar and its
 * ViewPager. inflate creates the tree, and bind then collects the three children in order. bind
 * throws on the first child that is absent, before the private constructor stores them. This class
 * does not connect the indicator to the pager.
 */
package cn.org.dalrifen.solterex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.org.dalrifen.solterex.R;
import cn.org.dalrifen.solterex.view.customview.BaseTitleTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActRankViewNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator miIndicator;

  @NonNull
  public final BaseTitleTextView titlebarRank;

  @NonNull
  public final ViewPager vpRank;

  private ActRankViewNewBinding(@NonNull LinearLayout rootView, @NonNull MagicIndicator miIndicator,
      @NonNull BaseTitleTextView titlebarRank, @NonNull ViewPager vpRank) {
    this.rootView = rootView;
    this.miIndicator = miIndicator;
    this.titlebarRank = titlebarRank;
    this.vpRank = vpRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActRankViewNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent-derived layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActRankViewNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_rank_view_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActRankViewNewBinding bind(@NonNull View rootView) {
    int id;
    // The checks run in the order miIndicator, titlebar_rank, vp_rank. If both miIndicator and
    // vp_rank were missing, only miIndicator would be reported, because the block is left at the
    // first null.
    missingId: {
      id = R.id.miIndicator;
      MagicIndicator miIndicator = ViewBindings.findChildViewById(rootView, id);
      if (miIndicator == null) {
        break missingId;
      }

      id = R.id.titlebar_rank;
      BaseTitleTextView titlebarRank = ViewBindings.findChildViewById(rootView, id);
      if (titlebarRank == null) {
        break missingId;
      }

      id = R.id.vp_rank;
      ViewPager vpRank = ViewBindings.findChildViewById(rootView, id);
      if (vpRank == null) {
        break missingId;
      }

      // By this point all three children are non-null, so the constructor never receives null. The
      // cast requires the layout's root to be a LinearLayout.
      return new ActRankViewNewBinding((LinearLayout) rootView, miIndicator, titlebarRank,
          vpRank);
    }
    // Reached only through break, so id holds the value set just before the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
